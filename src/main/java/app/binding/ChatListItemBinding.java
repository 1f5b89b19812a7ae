/*
 * Declares typed view handles for the layout R.layout.activity_distrbution_share, together with
 * static factories that inflate that layout. A subclass finds the views and passes them to the
 * constructor, which stores each one in a public final field, so callers read views directly
 * instead of searching the view tree. inflate(inflater) adds the default binding component and
 * forwards to the deprecated overload, which hands the layout id to
 * ViewDataBinding.inflateInternal. In this package, ChatListItemBindingImpl supplies the views by
 * slot number and keeps the rebind bookkeeping.
 */
package app.binding;

import com.galsaren.edaycome.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract, so the mapping from slot to field and the pending-rebind state live in a subclass;
 * this class only holds the views and names the layout.
 */
public abstract class ChatListItemBinding extends ViewDataBinding {
  /**
   * Every field is set once in the constructor and may be null when the subclass found no view for
   * its slot.
   */
  public final TextView chatTimeText;

  public final ConstraintLayout container;

  public final ConstraintLayout container1;

  public final ImageView groupOrderIcon;

  public final ImageView ivNewImageView4;

  public final ImageView ivNewImageView5;

  public final LinearLayoutCompat llTabs1;

  public final LinearLayoutCompat llTabs2;

  public final RelativeLayout meHeaderLayout;

  public final ImageView profileImage;

  public final TextView tvContent;

  public final TextView tvNewTextView;

  public final TextView tvNewTextView1;

  public final TextView tvNewTextView10;

  public final TextView tvNewTextView11;

  public final TextView tvNewTextView12;

  public final TextView tvNewTextView13;

  public final TextView tvNewTextView14;

  public final TextView tvNewTextView15;

  public final TextView tvNewTextView16;

  public final TextView tvNewTextView17;

  public final TextView tvNewTextView2;

  public final TextView tvNewTextView3;

  public final TextView tvNewTextView4;

  public final TextView tvNewTextView5;

  public final TextView tvNewTextView6;

  public final TextView tvNewTextView7;

  public final View vView;

  /**
   * Parameters follow the sorted field names rather than the order of views in the layout, so a
   * subclass must pass its slots out of sequence.
   */
  public ChatListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatTimeText, ConstraintLayout container, ConstraintLayout container1,
      ImageView groupOrderIcon, ImageView ivNewImageView4, ImageView ivNewImageView5,
      LinearLayoutCompat llTabs1, LinearLayoutCompat llTabs2, RelativeLayout meHeaderLayout,
      ImageView profileImage, TextView tvContent, TextView tvNewTextView, TextView tvNewTextView1,
      TextView tvNewTextView10, TextView tvNewTextView11, TextView tvNewTextView12,
      TextView tvNewTextView13, TextView tvNewTextView14, TextView tvNewTextView15,
      TextView tvNewTextView16, TextView tvNewTextView17, TextView tvNewTextView2,
      TextView tvNewTextView3, TextView tvNewTextView4, TextView tvNewTextView5,
      TextView tvNewTextView6, TextView tvNewTextView7, View vView) {
    // _localFieldCount is forwarded unchanged; ChatListItemBindingImpl passes 0, so the base class
    // observes no fields for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    // No argument is checked, so a null view stays null in its field.
    this.chatTimeText = chatTimeText;
    this.container = container;
    this.container1 = container1;
    this.groupOrderIcon = groupOrderIcon;
    this.ivNewImageView4 = ivNewImageView4;
    this.ivNewImageView5 = ivNewImageView5;
    this.llTabs1 = llTabs1;
    this.llTabs2 = llTabs2;
    this.meHeaderLayout = meHeaderLayout;
    this.profileImage = profileImage;
    this.tvContent = tvContent;
    this.tvNewTextView = tvNewTextView;
    this.tvNewTextView1 = tvNewTextView1;
    this.tvNewTextView10 = tvNewTextView10;
    this.tvNewTextView11 = tvNewTextView11;
    this.tvNewTextView12 = tvNewTextView12;
    this.tvNewTextView13 = tvNewTextView13;
    this.tvNewTextView14 = tvNewTextView14;
    this.tvNewTextView15 = tvNewTextView15;
    this.tvNewTextView16 = tvNewTextView16;
    this.tvNewTextView17 = tvNewTextView17;
    this.tvNewTextView2 = tvNewTextView2;
    this.tvNewTextView3 = tvNewTextView3;
    this.tvNewTextView4 = tvNewTextView4;
    this.tvNewTextView5 = tvNewTextView5;
    this.tvNewTextView6 = tvNewTextView6;
    this.tvNewTextView7 = tvNewTextView7;
    this.vView = vView;
  }

  /**
   * Delegates to the two-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
   */
  public static ChatListItemBinding inflate(LayoutInflater inflater) {
    return ChatListItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and reaches inflateInternal unchanged.
   */
  @Deprecated
  public static ChatListItemBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToParent false inflates the layout detached, so the caller must add
    // the root view to a container itself, and the type argument gives the result its binding type
    // without a cast.
    return ViewDataBinding.<ChatListItemBinding>inflateInternal(inflater, R.layout.activity_distrbution_share, null, false, component);
  }
}
