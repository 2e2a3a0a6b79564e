/*
 * Binds the fragment_heart_d layout. The static inflate methods inflate the layout and hand its
 * root to bind. bind looks up each of 49 child views by id and either returns an instance that
 * holds them all in final fields or throws, naming the first id it could not find. The views are
 * twelve each of EcgShowView, MyData, WaveView12 and MyWaveView, plus one LinaToolBar, under a
 * LinearLayout root. An instance holds no state beyond these references, and they never change
 * after construction, so callers read the public fields directly and reach the root through
 * getRoot.
 */
package www.YSxindianyi.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import www.YSxindianyi.app.R;
import www.YSxindianyi.app.widget.EcgShowView;
import www.YSxindianyi.app.widget.LinaToolBar;
import www.YSxindianyi.app.widget.MyData;
import www.YSxindianyi.app.widget.MyWaveView;
import www.YSxindianyi.app.widget.WaveView12;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * A successful bind guarantees that every field is non-null.
 */
public final class FragmentHeartDBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view object that bind received, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * ecgview1 to ecgview12 each hold the view found under the id of the same name. Fields and
   * constructor parameters are listed in string order of the id names, so ecgview10 to ecgview12
   * sit between ecgview1 and ecgview2.
   */
  @NonNull
  public final EcgShowView ecgview1;

  @NonNull
  public final EcgShowView ecgview10;

  @NonNull
  public final EcgShowView ecgview11;

  @NonNull
  public final EcgShowView ecgview12;

  @NonNull
  public final EcgShowView ecgview2;

  @NonNull
  public final EcgShowView ecgview3;

  @NonNull
  public final EcgShowView ecgview4;

  @NonNull
  public final EcgShowView ecgview5;

  @NonNull
  public final EcgShowView ecgview6;

  @NonNull
  public final EcgShowView ecgview7;

  @NonNull
  public final EcgShowView ecgview8;

  @NonNull
  public final EcgShowView ecgview9;

  /**
   * mydata1 to mydata12 follow the same pattern and the same string ordering as the ecgview
   * fields, each bound from the id of the same name.
   */
  @NonNull
  public final MyData mydata1;

  @NonNull
  public final MyData mydata10;

  @NonNull
  public final MyData mydata11;

  @NonNull
  public final MyData mydata12;

  @NonNull
  public final MyData mydata2;

  @NonNull
  public final MyData mydata3;

  @NonNull
  public final MyData mydata4;

  @NonNull
  public final MyData mydata5;

  @NonNull
  public final MyData mydata6;

  @NonNull
  public final MyData mydata7;

  @NonNull
  public final MyData mydata8;

  @NonNull
  public final MyData mydata9;

  /**
   * Bound from the id toolbar; in the lookup order it falls after the mydata ids and before the
   * wave_view ids.
   */
  @NonNull
  public final LinaToolBar toolbar;

  /**
   * waveView0 to waveView11 come from the ids wave_view0 to wave_view11, with the underscore
   * becoming a capital V in the field name.
   */
  @NonNull
  public final WaveView12 waveView0;

  @NonNull
  public final WaveView12 waveView1;

  @NonNull
  public final WaveView12 waveView10;

  @NonNull
  public final WaveView12 waveView11;

  @NonNull
  public final WaveView12 waveView2;

  @NonNull
  public final WaveView12 waveView3;

  @NonNull
  public final WaveView12 waveView4;

  @NonNull
  public final WaveView12 waveView5;

  @NonNull
  public final WaveView12 waveView6;

  @NonNull
  public final WaveView12 waveView7;

  @NonNull
  public final WaveView12 waveView8;

  @NonNull
  public final WaveView12 waveView9;

  /**
   * waveview0 to waveview11 come from the ids waveview0 to waveview11. They differ from the
   * waveView fields only by the lower-case v and by their MyWaveView type, so using the wrong
   * group shows up as a type error only where a member specific to one of the two types is used.
   */
  @NonNull
  public final MyWaveView waveview0;

  @NonNull
  public final MyWaveView waveview1;

  @NonNull
  public final MyWaveView waveview10;

  @NonNull
  public final MyWaveView waveview11;

  @NonNull
  public final MyWaveView waveview2;

  @NonNull
  public final MyWaveView waveview3;

  @NonNull
  public final MyWaveView waveview4;

  @NonNull
  public final MyWaveView waveview5;

  @NonNull
  public final MyWaveView waveview6;

  @NonNull
  public final MyWaveView waveview7;

  @NonNull
  public final MyWaveView waveview8;

  @NonNull
  public final MyWaveView waveview9;

  /**
   * Stores the root and the 49 views unchanged. Parameters share types in runs of twelve, so
   * swapping two same-typed arguments in the call from bind would still compile but leave fields
   * pointing at the wrong views. The argument list there must keep this exact order.
   */
  private FragmentHeartDBinding(@NonNull LinearLayout rootView, @NonNull EcgShowView ecgview1,
      @NonNull EcgShowView ecgview10, @NonNull EcgShowView ecgview11,
      @NonNull EcgShowView ecgview12, @NonNull EcgShowView ecgview2,
      @NonNull EcgShowView ecgview3, @NonNull EcgShowView ecgview4, @NonNull EcgShowView ecgview5,
      @NonNull EcgShowView ecgview6, @NonNull EcgShowView ecgview7, @NonNull EcgShowView ecgview8,
      @NonNull EcgShowView ecgview9, @NonNull MyData mydata1, @NonNull MyData mydata10,
      @NonNull MyData mydata11, @NonNull MyData mydata12, @NonNull MyData mydata2,
      @NonNull MyData mydata3, @NonNull MyData mydata4, @NonNull MyData mydata5,
      @NonNull MyData mydata6, @NonNull MyData mydata7, @NonNull MyData mydata8,
      @NonNull MyData mydata9, @NonNull LinaToolBar toolbar, @NonNull WaveView12 waveView0,
      @NonNull WaveView12 waveView1, @NonNull WaveView12 waveView10, @NonNull WaveView12 waveView11,
      @NonNull WaveView12 waveView2, @NonNull WaveView12 waveView3, @NonNull WaveView12 waveView4,
      @NonNull WaveView12 waveView5, @NonNull WaveView12 waveView6, @NonNull WaveView12 waveView7,
      @NonNull WaveView12 waveView8, @NonNull WaveView12 waveView9, @NonNull MyWaveView waveview0,
      @NonNull MyWaveView waveview1, @NonNull MyWaveView waveview10,
      @NonNull MyWaveView waveview11, @NonNull MyWaveView waveview2, @NonNull MyWaveView waveview3,
      @NonNull MyWaveView waveview4, @NonNull MyWaveView waveview5, @NonNull MyWaveView waveview6,
      @NonNull MyWaveView waveview7, @NonNull MyWaveView waveview8, @NonNull MyWaveView waveview9) {
    this.rootView = rootView;
    this.ecgview1 = ecgview1;
    this.ecgview10 = ecgview10;
    this.ecgview11 = ecgview11;
    this.ecgview12 = ecgview12;
    this.ecgview2 = ecgview2;
    this.ecgview3 = ecgview3;
    this.ecgview4 = ecgview4;
    this.ecgview5 = ecgview5;
    this.ecgview6 = ecgview6;
    this.ecgview7 = ecgview7;
    this.ecgview8 = ecgview8;
    this.ecgview9 = ecgview9;
    this.mydata1 = mydata1;
    this.mydata10 = mydata10;
    this.mydata11 = mydata11;
    this.mydata12 = mydata12;
    this.mydata2 = mydata2;
    this.mydata3 = mydata3;
    this.mydata4 = mydata4;
    this.mydata5 = mydata5;
    this.mydata6 = mydata6;
    this.mydata7 = mydata7;
    this.mydata8 = mydata8;
    this.mydata9 = mydata9;
    this.toolbar = toolbar;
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
    this.waveview0 = waveview0;
    this.waveview1 = waveview1;
    this.waveview10 = waveview10;
    this.waveview11 = waveview11;
    this.waveview2 = waveview2;
    this.waveview3 = waveview3;
    this.waveview4 = waveview4;
    this.waveview5 = waveview5;
    this.waveview6 = waveview6;
    this.waveview7 = waveview7;
    this.waveview8 = waveview8;
    this.waveview9 = waveview9;
  }

  /**
   * Returns the LinearLayout that bind received, which contains every bound view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated standalone, so LayoutInflater ignores the layout_
   * attributes on the root element. Callers that need those attributes should pass a parent to the
   * three-argument form.
   */
  @NonNull
  public static FragmentHeartDBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which the three-argument form allows because
    // it only touches parent when attachToParent is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeartDBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that LayoutInflater returns the inflated root
    // rather than the parent, which bind needs. The parent still supplies layout params for the
    // root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_heart_d, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id lookups, so inflate fails in the same way bind does when a view is missing.
    return bind(root);
  }

  /**
   * Looks up each required id in a fixed order under rootView. The first lookup that yields null
   * ends the search, so only one missing id is reported even if several are absent. rootView must
   * be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentHeartDBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw below.
    // id still holds the id that failed, because each step assigns id before its lookup.
    missingId: {
      // Worked example: if both ecgview2 and mydata5 are absent, the lookups for ecgview1,
      // ecgview10, ecgview11 and ecgview12 succeed, ecgview2 returns null, and the error names
      // ecgview2. mydata5 is never checked.
      id = R.id.ecgview1;
      EcgShowView ecgview1 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview1 == null) {
        break missingId;
      }

      id = R.id.ecgview10;
      EcgShowView ecgview10 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview10 == null) {
        break missingId;
      }

      id = R.id.ecgview11;
      EcgShowView ecgview11 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview11 == null) {
        break missingId;
      }

      id = R.id.ecgview12;
      EcgShowView ecgview12 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview12 == null) {
        break missingId;
      }

      id = R.id.ecgview2;
      EcgShowView ecgview2 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview2 == null) {
        break missingId;
      }

      id = R.id.ecgview3;
      EcgShowView ecgview3 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview3 == null) {
        break missingId;
      }

      id = R.id.ecgview4;
      EcgShowView ecgview4 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview4 == null) {
        break missingId;
      }

      id = R.id.ecgview5;
      EcgShowView ecgview5 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview5 == null) {
        break missingId;
      }

      id = R.id.ecgview6;
      EcgShowView ecgview6 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview6 == null) {
        break missingId;
      }

      id = R.id.ecgview7;
      EcgShowView ecgview7 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview7 == null) {
        break missingId;
      }

      id = R.id.ecgview8;
      EcgShowView ecgview8 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview8 == null) {
        break missingId;
      }

      id = R.id.ecgview9;
      EcgShowView ecgview9 = ViewBindings.findChildViewById(rootView, id);
      if (ecgview9 == null) {
        break missingId;
      }

      id = R.id.mydata1;
      MyData mydata1 = ViewBindings.findChildViewById(rootView, id);
      if (mydata1 == null) {
        break missingId;
      }

      id = R.id.mydata10;
      MyData mydata10 = ViewBindings.findChildViewById(rootView, id);
      if (mydata10 == null) {
        break missingId;
      }

      id = R.id.mydata11;
      MyData mydata11 = ViewBindings.findChildViewById(rootView, id);
      if (mydata11 == null) {
        break missingId;
      }

      id = R.id.mydata12;
      MyData mydata12 = ViewBindings.findChildViewById(rootView, id);
      if (mydata12 == null) {
        break missingId;
      }

      id = R.id.mydata2;
      MyData mydata2 = ViewBindings.findChildViewById(rootView, id);
      if (mydata2 == null) {
        break missingId;
      }

      id = R.id.mydata3;
      MyData mydata3 = ViewBindings.findChildViewById(rootView, id);
      if (mydata3 == null) {
        break missingId;
      }

      id = R.id.mydata4;
      MyData mydata4 = ViewBindings.findChildViewById(rootView, id);
      if (mydata4 == null) {
        break missingId;
      }

      id = R.id.mydata5;
      MyData mydata5 = ViewBindings.findChildViewById(rootView, id);
      if (mydata5 == null) {
        break missingId;
      }

      id = R.id.mydata6;
      MyData mydata6 = ViewBindings.findChildViewById(rootView, id);
      if (mydata6 == null) {
        break missingId;
      }

      id = R.id.mydata7;
      MyData mydata7 = ViewBindings.findChildViewById(rootView, id);
      if (mydata7 == null) {
        break missingId;
      }

      id = R.id.mydata8;
      MyData mydata8 = ViewBindings.findChildViewById(rootView, id);
      if (mydata8 == null) {
        break missingId;
      }

      id = R.id.mydata9;
      MyData mydata9 = ViewBindings.findChildViewById(rootView, id);
      if (mydata9 == null) {
        break missingId;
      }

      // Required like every other view here; if its id is absent, bind throws rather than leaving
      // the field null.
      id = R.id.toolbar;
      LinaToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The wave_view ids are checked before the waveview ids because the underscore sorts before
      // the letter v.
      id = R.id.wave_view0;
      WaveView12 waveView0 = ViewBindings.findChildViewById(rootView, id);
      if (waveView0 == null) {
        break missingId;
      }

      id = R.id.wave_view1;
      WaveView12 waveView1 = ViewBindings.findChildViewById(rootView, id);
      if (waveView1 == null) {
        break missingId;
      }

      id = R.id.wave_view10;
      WaveView12 waveView10 = ViewBindings.findChildViewById(rootView, id);
      if (waveView10 == null) {
        break missingId;
      }

      id = R.id.wave_view11;
      WaveView12 waveView11 = ViewBindings.findChildViewById(rootView, id);
      if (waveView11 == null) {
        break missingId;
      }

      id = R.id.wave_view2;
      WaveView12 waveView2 = ViewBindings.findChildViewById(rootView, id);
      if (waveView2 == null) {
        break missingId;
      }

      id = R.id.wave_view3;
      WaveView12 waveView3 = ViewBindings.findChildViewById(rootView, id);
      if (waveView3 == null) {
        break missingId;
      }

      id = R.id.wave_view4;
      WaveView12 waveView4 = ViewBindings.findChildViewById(rootView, id);
      if (waveView4 == null) {
        break missingId;
      }

      id = R.id.wave_view5;
      WaveView12 waveView5 = ViewBindings.findChildViewById(rootView, id);
      if (waveView5 == null) {
        break missingId;
      }

      id = R.id.wave_view6;
      WaveView12 waveView6 = ViewBindings.findChildViewById(rootView, id);
      if (waveView6 == null) {
        break missingId;
      }

      id = R.id.wave_view7;
      WaveView12 waveView7 = ViewBindings.findChildViewById(rootView, id);
      if (waveView7 == null) {
        break missingId;
      }

      id = R.id.wave_view8;
      WaveView12 waveView8 = ViewBindings.findChildViewById(rootView, id);
      if (waveView8 == null) {
        break missingId;
      }

      id = R.id.wave_view9;
      WaveView12 waveView9 = ViewBindings.findChildViewById(rootView, id);
      if (waveView9 == null) {
        break missingId;
      }

      id = R.id.waveview0;
      MyWaveView waveview0 = ViewBindings.findChildViewById(rootView, id);
      if (waveview0 == null) {
        break missingId;
      }

      id = R.id.waveview1;
      MyWaveView waveview1 = ViewBindings.findChildViewById(rootView, id);
      if (waveview1 == null) {
        break missingId;
      }

      id = R.id.waveview10;
      MyWaveView waveview10 = ViewBindings.findChildViewById(rootView, id);
      if (waveview10 == null) {
        break missingId;
      }

      id = R.id.waveview11;
      MyWaveView waveview11 = ViewBindings.findChildViewById(rootView, id);
      if (waveview11 == null) {
        break missingId;
      }

      id = R.id.waveview2;
      MyWaveView waveview2 = ViewBindings.findChildViewById(rootView, id);
      if (waveview2 == null) {
        break missingId;
      }

      id = R.id.waveview3;
      MyWaveView waveview3 = ViewBindings.findChildViewById(rootView, id);
      if (waveview3 == null) {
        break missingId;
      }

      id = R.id.waveview4;
      MyWaveView waveview4 = ViewBindings.findChildViewById(rootView, id);
      if (waveview4 == null) {
        break missingId;
      }

      id = R.id.waveview5;
      MyWaveView waveview5 = ViewBindings.findChildViewById(rootView, id);
      if (waveview5 == null) {
        break missingId;
      }

      id = R.id.waveview6;
      MyWaveView waveview6 = ViewBindings.findChildViewById(rootView, id);
      if (waveview6 == null) {
        break missingId;
      }

      id = R.id.waveview7;
      MyWaveView waveview7 = ViewBindings.findChildViewById(rootView, id);
      if (waveview7 == null) {
        break missingId;
      }

      id = R.id.waveview8;
      MyWaveView waveview8 = ViewBindings.findChildViewById(rootView, id);
      if (waveview8 == null) {
        break missingId;
      }

      // Last lookup; once waveview9 is found, every one of the 49 lookups has returned a non-null
      // view.
      id = R.id.waveview9;
      MyWaveView waveview9 = ViewBindings.findChildViewById(rootView, id);
      if (waveview9 == null) {
        break missingId;
      }

      // Reached only when all 49 lookups succeeded. The cast fixes the root type, and the
      // arguments follow the constructor's parameter order exactly.
      return new FragmentHeartDBinding((LinearLayout) rootView, ecgview1, ecgview10, ecgview11,
          ecgview12, ecgview2, ecgview3, ecgview4, ecgview5, ecgview6, ecgview7, ecgview8,
          ecgview9, mydata1, mydata10, mydata11, mydata12, mydata2, mydata3, mydata4, mydata5,
          mydata6, mydata7, mydata8, mydata9, toolbar, waveView0, waveView1, waveView10, waveView11,
          waveView2, waveView3, waveView4, waveView5, waveView6, waveView7, waveView8, waveView9,
          waveview0, waveview1, waveview10, waveview11, waveview2, waveview3, waveview4, waveview5,
          waveview6, waveview7, waveview8, waveview9);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with a NullPointerException instead of returning null, so a layout
    // lacking any required id fails here at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
