/*
 * Binds an inflated fragment_day_checking layout to twenty-six typed public fields. These include
 * twelve MyWaveView fields numbered 0 through 11, alongside EcgShowView, MyBG, MyData and
 * LinaToolBar views. The inflate overloads build the tree and delegate to bind. bind looks up each
 * id in a fixed order, aborts at the first absent one with a NullPointerException naming it, and
 * otherwise passes the root LinearLayout plus every child to the private constructor. All fields
 * are final and set once, so a caller holding an instance can read any of them without null
 * checks.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.EcgShowView;
import www.YSxindianyi.app.widget.LinaToolBar;
import www.YSxindianyi.app.widget.MyBG;
import www.YSxindianyi.app.widget.MyData;
import www.YSxindianyi.app.widget.MyWaveView;

public final class FragmentDayCheckingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its LinearLayout type matches the cast applied to
   * the root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final EcgShowView ecgview;

  @NonNull
  public final ImageView ivPlayTwo;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final MyBG mybg0;

  @NonNull
  public final MyData mydata0;

  @NonNull
  public final RelativeLayout rlEcg0;

  @NonNull
  public final LinaToolBar toolbar;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tvHeart;

  @NonNull
  public final TextView tvHeartNum;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * The twelve wave-view fields are declared, passed and looked up in the string order of their
   * names, so waveView10 and waveView11 sit between waveView1 and waveView2. This order has no
   * effect on which view each field gets, only on which missing id is reported first.
   */
  @NonNull
  public final MyWaveView waveView0;

  @NonNull
  public final MyWaveView waveView1;

  @NonNull
  public final MyWaveView waveView10;

  @NonNull
  public final MyWaveView waveView11;

  @NonNull
  public final MyWaveView waveView2;

  @NonNull
  public final MyWaveView waveView3;

  @NonNull
  public final MyWaveView waveView4;

  @NonNull
  public final MyWaveView waveView5;

  @NonNull
  public final MyWaveView waveView6;

  @NonNull
  public final MyWaveView waveView7;

  @NonNull
  public final MyWaveView waveView8;

  @NonNull
  public final MyWaveView waveView9;

  /**
   * Parameter order must match the argument list at the end of bind position by position. Many
   * parameters share the types TextView or MyWaveView, so swapping two of them would still compile
   * but would put the wrong view in a field.
   */
  private FragmentDayCheckingBinding(@NonNull LinearLayout rootView, @NonNull CardView cv,
      @NonNull EcgShowView ecgview, @NonNull ImageView ivPlayTwo, @NonNull LinearLayout llChange,
      @NonNull MyBG mybg0, @NonNull MyData mydata0, @NonNull RelativeLayout rlEcg0,
      @NonNull LinaToolBar toolbar, @NonNull TextView tv12, @NonNull TextView tvHeart,
      @NonNull TextView tvHeartNum, @NonNull TextView tvStart, @NonNull TextView tvTime,
      @NonNull TextView tvTips, @NonNull MyWaveView waveView0, @NonNull MyWaveView waveView1,
      @NonNull MyWaveView waveView10, @NonNull MyWaveView waveView11, @NonNull MyWaveView waveView2,
      @NonNull MyWaveView waveView3, @NonNull MyWaveView waveView4, @NonNull MyWaveView waveView5,
      @NonNull MyWaveView waveView6, @NonNull MyWaveView waveView7, @NonNull MyWaveView waveView8,
      @NonNull MyWaveView waveView9) {
    this.rootView = rootView;
    this.cv = cv;
    this.ecgview = ecgview;
    this.ivPlayTwo = ivPlayTwo;
    this.llChange = llChange;
    this.mybg0 = mybg0;
    this.mydata0 = mydata0;
    this.rlEcg0 = rlEcg0;
    this.toolbar = toolbar;
    this.tv12 = tv12;
    this.tvHeart = tvHeart;
    this.tvHeartNum = tvHeartNum;
    this.tvStart = tvStart;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
    this.waveView0 = waveView0;
    this.waveView1 = waveView1;
    this.waveView10 = waveView10;
    this.waveView11 = waveView11;
    this.waveView2 = waveView2;
    this.waveView3 = waveView3;
    this.waveView4 = waveView4;
    this.waveView5 = waveView5;
    this.waveView6 = waveView6;
    this.waveView7 = waveView7;
    this.waveView8 = waveView8;
    this.waveView9 = waveView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent layout params are applied and the
   * returned tree is not attached anywhere.
   */
  @NonNull
  public static FragmentDayCheckingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then calls addView itself, so attaching and binding
   * happen in one call while parent still supplies layout params. With attachToParent true, a null
   * parent makes addView fail.
   */
  @NonNull
  public static FragmentDayCheckingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_day_checking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException if rootView is not a LinearLayout, and NullPointerException if any
   * of the twenty-six ids is not found below it.
   */
  @NonNull
  public static FragmentDayCheckingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw at its end, skipping the
    // constructor call; a successful pass falls through to the return inside the block instead.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.ecgview;
      EcgShowView ecgview = ViewBindings.findChildViewById(rootView, id);
      if (ecgview == null) {
        break missingId;
      }

      id = R.id.iv_play_two;
      ImageView ivPlayTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTwo == null) {
        break missingId;
      }

      id = R.id.ll_change;
      LinearLayout llChange = ViewBindings.findChildViewById(rootView, id);
      if (llChange == null) {
        break missingId;
      }

      id = R.id.mybg0;
      MyBG mybg0 = ViewBindings.findChildViewById(rootView, id);
      if (mybg0 == null) {
        break missingId;
      }

      id = R.id.mydata0;
      MyData mydata0 = ViewBindings.findChildViewById(rootView, id);
      if (mydata0 == null) {
        break missingId;
      }

      id = R.id.rl_ecg0;
      RelativeLayout rlEcg0 = ViewBindings.findChildViewById(rootView, id);
      if (rlEcg0 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinaToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_heart;
      TextView tvHeart = ViewBindings.findChildViewById(rootView, id);
      if (tvHeart == null) {
        break missingId;
      }

      id = R.id.tv_heart_num;
      TextView tvHeartNum = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartNum == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // From here the twelve wave views are checked in name order: 0, 1, 10, 11, then 2 through 9.
      id = R.id.wave_view0;
      MyWaveView waveView0 = ViewBindings.findChildViewById(rootView, id);
      if (waveView0 == null) {
        break missingId;
      }

      id = R.id.wave_view1;
      MyWaveView waveView1 = ViewBindings.findChildViewById(rootView, id);
      if (waveView1 == null) {
        break missingId;
      }

      // Checked before wave_view2, so if wave_view10 and wave_view2 are both missing, the message
      // names wave_view10, because its lookup runs first and the break skips everything after it.
      id = R.id.wave_view10;
      MyWaveView waveView10 = ViewBindings.findChildViewById(rootView, id);
      if (waveView10 == null) {
        break missingId;
      }

      id = R.id.wave_view11;
      MyWaveView waveView11 = ViewBindings.findChildViewById(rootView, id);
      if (waveView11 == null) {
        break missingId;
      }

      id = R.id.wave_view2;
      MyWaveView waveView2 = ViewBindings.findChildViewById(rootView, id);
      if (waveView2 == null) {
        break missingId;
      }

      id = R.id.wave_view3;
      MyWaveView waveView3 = ViewBindings.findChildViewById(rootView, id);
      if (waveView3 == null) {
        break missingId;
      }

      id = R.id.wave_view4;
      MyWaveView waveView4 = ViewBindings.findChildViewById(rootView, id);
      if (waveView4 == null) {
        break missingId;
      }

      id = R.id.wave_view5;
      MyWaveView waveView5 = ViewBindings.findChildViewById(rootView, id);
      if (waveView5 == null) {
        break missingId;
      }

      id = R.id.wave_view6;
      MyWaveView waveView6 = ViewBindings.findChildViewById(rootView, id);
      if (waveView6 == null) {
        break missingId;
      }

      id = R.id.wave_view7;
      MyWaveView waveView7 = ViewBindings.findChildViewById(rootView, id);
      if (waveView7 == null) {
        break missingId;
      }

      id = R.id.wave_view8;
      MyWaveView waveView8 = ViewBindings.findChildViewById(rootView, id);
      if (waveView8 == null) {
        break missingId;
      }

      id = R.id.wave_view9;
      MyWaveView waveView9 = ViewBindings.findChildViewById(rootView, id);
      if (waveView9 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The arguments follow the
      // constructor's parameter order, including the name-sorted run of wave views.
      return new FragmentDayCheckingBinding((LinearLayout) rootView, cv, ecgview, ivPlayTwo,
          llChange, mybg0, mydata0, rlEcg0, toolbar, tv12, tvHeart, tvHeartNum, tvStart, tvTime,
          tvTips, waveView0, waveView1, waveView10, waveView11, waveView2, waveView3, waveView4,
          waveView5, waveView6, waveView7, waveView8, waveView9);
    }
    // id at this point is the last value assigned inside the block, which is exactly the lookup
    // that returned null. getResourceName turns it into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
