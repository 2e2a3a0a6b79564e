/*
 * Inflates or binds the item_doing_select_video layout and exposes its ImageView and five
 * TextViews as final fields, so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind checks every required child in a fixed order and builds the holder
 * only when all six are found. Otherwise it throws a NullPointerException naming the first ID it
 * could not find. The root must be a LinearLayout, since bind casts it.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;

/** Holds the views of item_doing_select_video. */
public final class ItemDoingSelectVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDisease;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPeople;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found and is
   * non-null.
   */
  private ItemDoingSelectVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvAction, @NonNull TextView tvContent, @NonNull TextView tvDisease,
      @NonNull TextView tvName, @NonNull TextView tvPeople) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvDisease = tvDisease;
    this.tvName = tvName;
    this.tvPeople = tvPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoingSelectVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoingSelectVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to addView, so the item root itself always reaches bind. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_doing_select_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoingSelectVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labelled block with id still holding the ID
    // it searched for, and only a full pass reaches the return.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_disease;
      TextView tvDisease = ViewBindings.findChildViewById(rootView, id);
      if (tvDisease == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      return new ItemDoingSelectVideoBinding((LinearLayout) rootView, ivImg, tvAction, tvContent,
          tvDisease, tvName, tvPeople);
    }
    // For example, if iv_img and tv_action exist but tv_content does not, id is R.id.tv_content
    // here and the message ends with the package name followed by id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
