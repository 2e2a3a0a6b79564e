/*
 * Binds the fragment_my layout, whose root is a SmartRefreshLayout, to typed fields for the
 * images, rows, list and text views it contains. Both inflate overloads create the view tree and
 * call bind. bind looks up each child by ID in a fixed order and, when all are found, builds the
 * holder. If any child is missing, bind throws a NullPointerException naming that child's resource
 * ID. The root doubles as the refreshLayout field, so getRoot and refreshLayout give back the same
 * object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import www.YSxindianyi.app.R;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same instance that bind also stores in refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llCache;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llPrivate;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llSet;

  /**
   * Set from the root view itself, so it is never null when the root is a SmartRefreshLayout, and
   * it has no lookup of its own.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCache;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final TextView tvSet;

  /**
   * Private, so bind is the way to create instances. bind fills every parameter, with the root
   * passed both as rootView and as refreshLayout.
   */
  private FragmentMyBinding(@NonNull SmartRefreshLayout rootView, @NonNull ImageView ivHead,
      @NonNull ImageView ivTopBg, @NonNull LinearLayout llAbout, @NonNull LinearLayout llCache,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llPrivate,
      @NonNull LinearLayout llQuestion, @NonNull LinearLayout llScore,
      @NonNull LinearLayout llSet, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvCache, @NonNull TextView tvExit,
      @NonNull TextView tvName, @NonNull TextView tvPrivate, @NonNull TextView tvScore,
      @NonNull TextView tvScore2, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.ivTopBg = ivTopBg;
    this.llAbout = llAbout;
    this.llCache = llCache;
    this.llHelp = llHelp;
    this.llPrivate = llPrivate;
    this.llQuestion = llQuestion;
    this.llScore = llScore;
    this.llSet = llSet;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvCache = tvCache;
    this.tvExit = tvExit;
    this.tvName = tvName;
    this.tvPrivate = tvPrivate;
    this.tvScore = tvScore;
    this.tvScore2 = tvScore2;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root's layout params are built from it, but the view is added only
    // by the addView call below. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after any break it identifies the view that returned
    // null. The checks run in the order written, and the first absent ID, for example ll_cache, is
    // the one reported.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_cache;
      LinearLayout llCache = ViewBindings.findChildViewById(rootView, id);
      if (llCache == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_private;
      LinearLayout llPrivate = ViewBindings.findChildViewById(rootView, id);
      if (llPrivate == null) {
        break missingId;
      }

      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = ViewBindings.findChildViewById(rootView, id);
      if (llSet == null) {
        break missingId;
      }

      // No ID lookup and no null check are done here, because the refresh layout is the root
      // itself. The cast throws ClassCastException when the root is not a SmartRefreshLayout, even
      // if every child is present.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Once the root cast has succeeded, id still holds R.id.ll_set until this assignment. Any
      // later break therefore reports rv or a view after it, never the root.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cache;
      TextView tvCache = ViewBindings.findChildViewById(rootView, id);
      if (tvCache == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score2;
      TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      // The last required child. Reaching the return below means all seventeen lookups found their
      // views.
      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      // The first argument and refreshLayout are the same SmartRefreshLayout, so both the getRoot
      // result and the public field refer to one view.
      return new FragmentMyBinding((SmartRefreshLayout) rootView, ivHead, ivTopBg, llAbout, llCache,
          llHelp, llPrivate, llQuestion, llScore, llSet, refreshLayout, rv, tvCache, tvExit,
          tvName, tvPrivate, tvScore, tvScore2, tvSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
