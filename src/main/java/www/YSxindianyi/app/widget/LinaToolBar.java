/*
 * Provides a top bar view that inflates its bound layout into itself and exposes setters for a
 * left icon, a centered title, a right icon and right text. Every constructor stores the context
 * and then calls initLayout, which caches the child views that all setters rely on. The click
 * setters wrap a no-argument ClickListener in an ordinary view click handler.
 */
package www.YSxindianyi.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import www.YSxindianyi.app.databinding.LinaToolBarBinding;

/**
 * 自定义顶部ToolBar
 */
public class LinaToolBar extends FrameLayout {

    private TextView tvTitle,tvRight;
    private ImageView ivLeft,ivRight;
    private Context mContext;

    LinaToolBarBinding linaToolBarBinding;

    public LinaToolBar(Context context) {
        super(context);
        mContext = context;
        initLayout();
    }

    public LinaToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initLayout();
    }

    public LinaToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initLayout();
    }

    private void initLayout() {
        // Passing this as the parent places the bound layout directly inside this FrameLayout; the
        // inflater is taken from the stored context.
        linaToolBarBinding = LinaToolBarBinding.inflate((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE),this);
        ivLeft = linaToolBarBinding.ivLeft;
        ivRight = linaToolBarBinding.ivRight;
        tvRight = linaToolBarBinding.tvRight;
        tvTitle = linaToolBarBinding.tvTitle;
    }

    /**
     * 设置左侧图标
     * @param resId 图标资源文件id
     */
    public void setIvLeftSrc(int resId) {
        ivLeft.setImageResource(resId);
    }

    /**
     * 设置左侧图标单击事件
     * @param clickListener 左侧图标单击接口
     */
    public void setIvLeftClickListener(ClickListener clickListener) {
        // The lambda ignores the clicked view, and clickListener is only dereferenced when the
        // icon is tapped, not when it is set here.
        ivLeft.setOnClickListener(v -> clickListener.onClick());
    }

    /**
     * 设置中心标题文字
     * @param content 标题内容
     */
    public void setContent(String content) {
        tvTitle.setText(content);
    }

    /**
     * 设置右侧图标
     * @param resId 图标资源文件id
     */
    public void setIvRightSrc(int resId) {
        ivRight.setImageResource(resId);
    }

    /**
     * 设置右侧文字
     * @param str 文字
     */
    public void setTvRightText(String str){
        tvRight.setText(str);
    }

    /**
     * 设置右侧图标点击事件
     * @param clickListener 右侧点击事件接口
     */
    public void setIvRightClickListener(ClickListener clickListener) {
        ivRight.setOnClickListener(v -> clickListener.onClick());
    }

    /**
     * 设置右侧文字点击事件
     * @param clickListener 右侧点击事件接口
     */
    public void setTvRightClickListener(ClickListener clickListener) {
        tvRight.setOnClickListener(v -> clickListener.onClick());
    }

    /**
     * 设置标题栏背景色
     * @param colorId 背景色
     */
    public void setToolBarBg(int colorId){
        // colorId is a color resource id rather than a color value, so it is resolved through
        // getResources().getColor before being applied to llToolBar.
        linaToolBarBinding.llToolBar.setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * Hides with INVISIBLE rather than GONE, so the icon still takes up its space in the layout.
     */
    public void setIvLeftGone(){
        ivLeft.setVisibility(View.INVISIBLE);
    }
    public void setIvLeftVISIBLE(){
        ivLeft.setVisibility(View.VISIBLE);
    }

    /**
     * 设置右侧图片可见状态
     * @param visible 显示状态
     */
    public void setIvRightVisible(int visible) {
        // visible takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or
        // View.GONE and passes it straight through.
        ivRight.setVisibility(visible);
    }

    /**
     * 设置右侧文字可见状态
     * @param visible 显示状态
     */
    public void setTvRightVisible(int visible) {
        tvRight.setVisibility(visible);
    }

    /**
     * 界面单击事件接口
     */
    public interface ClickListener {

        /**
         * 单击事件回调
         */
        void onClick();

    }
}
