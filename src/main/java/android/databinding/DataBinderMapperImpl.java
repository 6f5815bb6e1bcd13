/*
 * Turns layout resource ids and root-view tags into binding objects for the data-bound layouts,
 * and also turns tags back into layout ids. getDataBinder(component, view, layoutId) switches on
 * the layout id, reads the view's tag, and builds the matching binding only when the tag equals
 * that layout's expected "layout/<name>_0" string; it throws when the tag is missing or different.
 * getLayoutId does the reverse lookup, from a tag string to a layout id, and returns 0 for null or
 * unknown tags. convertBrIdToString resolves a binding-field id through a one-entry static table.
 * No instance state is kept, so these methods can be called in any order and from any instance.
 */
package android.databinding;

import android.view.View;

import com.live.livesmile.R;
import com.live.livesmile.databinding.ActivityAboutBinding;
import com.live.livesmile.databinding.ActivityAttentionBinding;
import com.live.livesmile.databinding.ActivityBecomePodcastBinding;
import com.live.livesmile.databinding.ActivityCompleteBinding;
import com.live.livesmile.databinding.ActivityEditDetails1Binding;
import com.live.livesmile.databinding.ActivityEditDetails2Binding;
import com.live.livesmile.databinding.ActivityEditInfoBinding;
import com.live.livesmile.databinding.ActivityEditLabelBinding;
import com.live.livesmile.databinding.ActivityMyCollectBinding;
import com.live.livesmile.databinding.ActivityPreviewVideoBinding;
import com.live.livesmile.databinding.ActivityReleaseBinding;
import com.live.livesmile.databinding.ActivityRigiseterBinding;
import com.live.livesmile.databinding.ActivitySendPhotoBinding;
import com.live.livesmile.databinding.ActivitySettingBinding;
import com.live.livesmile.databinding.ActivitySplashBinding;
import com.live.livesmile.databinding.ActivityUserHomeBinding;
import com.live.livesmile.databinding.ActivityVideoVertificationBinding;
import com.live.livesmile.databinding.AvchatControlViewBinding;
import com.live.livesmile.databinding.IncomeReportBinding;
import com.live.livesmile.databinding.BeautyFaceBinding;
import com.live.livesmile.databinding.CityFilterBinding;
import com.live.livesmile.databinding.DynamicDetailsBinding;
import com.live.livesmile.databinding.FragmentUserDataBinding;
import com.live.livesmile.databinding.HeadUserHomeBinding;
import com.live.livesmile.databinding.HeaderEditInfoBinding;
import com.live.livesmile.databinding.HeaderMineBinding;
import com.live.livesmile.databinding.HeaderReleaseBinding;
import com.live.livesmile.databinding.HeaderUserDataBinding;
import com.live.livesmile.databinding.ItemAttentionBinding;
import com.live.livesmile.databinding.ItemEditAddBinding;
import com.live.livesmile.databinding.ItemEditInfoBinding;
import com.live.livesmile.databinding.ItemEditLabelBindingImpl;
import com.live.livesmile.databinding.ItemEditLabelBindingV26Impl;
import com.live.livesmile.databinding.ItemMessageBinding;
import com.live.livesmile.databinding.ItemMineBinding;
import com.live.livesmile.databinding.ItemMyTableBinding;
import com.live.livesmile.databinding.ItemOnlineBaseBinding;
import com.live.livesmile.databinding.ItemRelealseDynamicBinding;
import com.live.livesmile.databinding.ItemReleaseBinding;
import com.live.livesmile.databinding.MessageFragmentBinding;
import com.live.livesmile.databinding.PopFilterRecycleBinding;
import com.live.livesmile.databinding.PopRewardBinding;
import com.live.livesmile.databinding.SearchBinding;
import com.live.livesmile.databinding.SimpleImageBinding;
import com.live.livesmile.databinding.StubNoneBinding;
import com.live.livesmile.databinding.TotalDoubleRowContentItemBinding;
import com.live.livesmile.databinding.TotalVideoImageGalleryLayoutBinding;

/**
 * Subclass of DataBinderMapper that holds no fields. Its two lookups have to stay in step. When a
 * layout is added here, it needs a case in getDataBinder(component, view, layoutId) and an entry
 * for each of its tag strings in getLayoutId. Then a tag read from a view can become a layout id,
 * and that id plus the same view can become a binding again.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Nothing to initialise, because every lookup below depends only on its arguments and on the
   * static table in InnerBrLookup.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Builds a binding for a single root view. It picks the layout by id and then checks the view's
   * tag against the string that layout expects. There are three outcomes: a new binding object
   * when id and tag agree, an exception when the id is known but the tag is absent or wrong, and
   * null when the id is not listed at all. A new binding is constructed on every successful call;
   * nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The id picks exactly one case block. Each block returns or throws, so control never falls
    // from one layout's block into the next. Only ids with no case reach the null return after the
    // switch.
    switch(layoutId) {
      case R.layout.activity_about: {
        // The tag is read as a plain Object. Nothing here sets it, so the caller must pass the
        // view that actually carries the layout's tag, normally the inflated root.
        final Object tag = view.getTag();
        // A missing tag is reported with a RuntimeException, while a present but wrong tag gets
        // IllegalArgumentException. Code that catches only IllegalArgumentException will still see
        // the null-tag case propagate.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // equals is called on the string literal, not on the tag. A tag that is not a String, or a
        // different string, simply fails the match instead of throwing here, and control reaches
        // the IllegalArgumentException below.
        if("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBinding(component, view);
        }
        // The id is never re-derived from the tag. For example, layoutId R.layout.activity_about
        // with tag "layout/activity_attention_0" throws here with "Received:
        // layout/activity_attention_0". It does not return an ActivityAttentionBinding.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case R.layout.activity_attention: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_attention_0".equals(tag)) {
          return new ActivityAttentionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_attention is invalid. Received: " + tag);
      }
      case R.layout.activity_become_podcast: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_become_podcast_0".equals(tag)) {
          return new ActivityBecomePodcastBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_become_podcast is invalid. Received: " + tag);
      }
      case R.layout.activity_complete: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_complete_0".equals(tag)) {
          return new ActivityCompleteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete is invalid. Received: " + tag);
      }
      // activity_edit_details1 and activity_edit_details2 have separate ids and separate tags.
      // Each block accepts only its own digit, so a details2 view passed with the details1 id is
      // rejected.
      case R.layout.activity_edit_details1: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_edit_details1_0".equals(tag)) {
          return new ActivityEditDetails1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_details1 is invalid. Received: " + tag);
      }
      case R.layout.activity_edit_details2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_edit_details2_0".equals(tag)) {
          return new ActivityEditDetails2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_details2 is invalid. Received: " + tag);
      }
      case R.layout.activity_edit_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_edit_info_0".equals(tag)) {
          return new ActivityEditInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
      }
      case R.layout.activity_edit_label: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_edit_label_0".equals(tag)) {
          return new ActivityEditLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_label is invalid. Received: " + tag);
      }
      // The binding class does not have to share the layout's name. A view tagged
      // "layout/activity_filter_0" gives a PopFilterRecycleBinding, so callers that cast the
      // result must use that class.
      case R.layout.activity_filter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_filter_0".equals(tag)) {
          return new PopFilterRecycleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case R.layout.activity_my_collect: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_my_collect_0".equals(tag)) {
          return new ActivityMyCollectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
      }
      case R.layout.activity_preview_video: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_preview_video_0".equals(tag)) {
          return new ActivityPreviewVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_video is invalid. Received: " + tag);
      }
      case R.layout.activity_release: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_release_0".equals(tag)) {
          return new ActivityReleaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_release is invalid. Received: " + tag);
      }
      // The tag literal keeps the resource name's spelling, activity_rigiseter. Any other spelling
      // fails the equals check and throws.
      case R.layout.activity_rigiseter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_rigiseter_0".equals(tag)) {
          return new ActivityRigiseterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rigiseter is invalid. Received: " + tag);
      }
      // activity_search is bound by SearchBinding. A caller that looks up the class from the
      // layout name alone would expect a different type.
      case R.layout.activity_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_search_0".equals(tag)) {
          return new SearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
      }
      case R.layout.activity_send_photo: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_send_photo_0".equals(tag)) {
          return new ActivitySendPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_send_photo is invalid. Received: " + tag);
      }
      case R.layout.activity_setting: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case R.layout.activity_splash: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case R.layout.activity_user_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_user_home_0".equals(tag)) {
          return new ActivityUserHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_home is invalid. Received: " + tag);
      }
      case R.layout.activity_video_vertification: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/activity_video_vertification_0".equals(tag)) {
          return new ActivityVideoVertificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_vertification is invalid. Received: " + tag);
      }
      case R.layout.avchat_control_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/avchat_control_view_0".equals(tag)) {
          return new AvchatControlViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for avchat_control_view is invalid. Received: " + tag);
      }
      // avchat_evaluate_layout is bound by IncomeReportBinding. The class name and layout name
      // share no words, so this case is the place to find the pairing.
      case R.layout.avchat_evaluate_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/avchat_evaluate_layout_0".equals(tag)) {
          return new IncomeReportBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for avchat_evaluate_layout is invalid. Received: " + tag);
      }
      case R.layout.beauty_face: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/beauty_face_0".equals(tag)) {
          return new BeautyFaceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for beauty_face is invalid. Received: " + tag);
      }
      // bottom_login is bound by SimpleImageBinding, another case where the result type does not
      // follow from the layout name.
      case R.layout.bottom_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/bottom_login_0".equals(tag)) {
          return new SimpleImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for bottom_login is invalid. Received: " + tag);
      }
      case R.layout.dynamic_details: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/dynamic_details_0".equals(tag)) {
          return new DynamicDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dynamic_details is invalid. Received: " + tag);
      }
      case R.layout.fragment_user_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/fragment_user_data_0".equals(tag)) {
          return new FragmentUserDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_data is invalid. Received: " + tag);
      }
      case R.layout.head_user_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/head_user_home_0".equals(tag)) {
          return new HeadUserHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for head_user_home is invalid. Received: " + tag);
      }
      case R.layout.header_edit_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/header_edit_info_0".equals(tag)) {
          return new HeaderEditInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_edit_info is invalid. Received: " + tag);
      }
      case R.layout.header_mine: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/header_mine_0".equals(tag)) {
          return new HeaderMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_mine is invalid. Received: " + tag);
      }
      case R.layout.header_release: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/header_release_0".equals(tag)) {
          return new HeaderReleaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_release is invalid. Received: " + tag);
      }
      case R.layout.header_user_data: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/header_user_data_0".equals(tag)) {
          return new HeaderUserDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for header_user_data is invalid. Received: " + tag);
      }
      case R.layout.item_attention: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_attention_0".equals(tag)) {
          return new ItemAttentionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_attention is invalid. Received: " + tag);
      }
      case R.layout.item_edit_add: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_edit_add_0".equals(tag)) {
          return new ItemEditAddBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_add is invalid. Received: " + tag);
      }
      case R.layout.item_edit_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_edit_info_0".equals(tag)) {
          return new ItemEditInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_info is invalid. Received: " + tag);
      }
      // This is the one layout that accepts two tags: the default "layout/..." tag and the
      // "layout-v26/..." tag. The two strings can never both match, so the order of the two checks
      // does not change the result.
      case R.layout.item_edit_label: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The default-directory tag gives ItemEditLabelBindingImpl. Callers holding the result
        // should use the type both implementations share, because which one they get depends on
        // the tag.
        if("layout/item_edit_label_0".equals(tag)) {
          return new ItemEditLabelBindingImpl(component, view);
        }
        // API 26+ resource variant of the same layout
        if("layout-v26/item_edit_label_0".equals(tag)) {
          return new ItemEditLabelBindingV26Impl(component, view);
        }
        // Reached only when the tag matches neither of the two accepted strings. The message names
        // item_edit_label no matter which variant was expected.
        throw new IllegalArgumentException("The tag for item_edit_label is invalid. Received: " + tag);
      }
      case R.layout.item_message: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_message_0".equals(tag)) {
          return new ItemMessageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case R.layout.item_mine: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_mine_0".equals(tag)) {
          return new ItemMineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mine is invalid. Received: " + tag);
      }
      case R.layout.item_my_table: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_my_table_0".equals(tag)) {
          return new ItemMyTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_table is invalid. Received: " + tag);
      }
      case R.layout.item_online_base: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_online_base_0".equals(tag)) {
          return new ItemOnlineBaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_online_base is invalid. Received: " + tag);
      }
      // The tag literal uses the resource name item_relealse_dynamic exactly as spelled. A view
      // tagged with any other spelling is rejected.
      case R.layout.item_relealse_dynamic: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_relealse_dynamic_0".equals(tag)) {
          return new ItemRelealseDynamicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_relealse_dynamic is invalid. Received: " + tag);
      }
      case R.layout.item_release: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/item_release_0".equals(tag)) {
          return new ItemReleaseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_release is invalid. Received: " + tag);
      }
      case R.layout.message_fragment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/message_fragment_0".equals(tag)) {
          return new MessageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_fragment is invalid. Received: " + tag);
      }
      // pop_filter is bound by CityFilterBinding, while PopFilterRecycleBinding belongs to
      // activity_filter above. The similar names do not line up with the layouts.
      case R.layout.pop_filter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pop_filter_0".equals(tag)) {
          return new CityFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_filter is invalid. Received: " + tag);
      }
      case R.layout.pop_reward: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/pop_reward_0".equals(tag)) {
          return new PopRewardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_reward is invalid. Received: " + tag);
      }
      // stub_none follows the same single-tag check as the rest. The stub name has no effect on
      // how the binding is chosen.
      case R.layout.stub_none: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/stub_none_0".equals(tag)) {
          return new StubNoneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for stub_none is invalid. Received: " + tag);
      }
      case R.layout.total_double_row_content_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/total_double_row_content_item_0".equals(tag)) {
          return new TotalDoubleRowContentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for total_double_row_content_item is invalid. Received: " + tag);
      }
      // The last listed layout. Every id from here to the end of the switch uses the single
      // "layout/<name>_0" tag form.
      case R.layout.total_video_image_gallery_layout: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if("layout/total_video_image_gallery_layout_0".equals(tag)) {
          return new TotalVideoImageGalleryLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for total_video_image_gallery_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a layout id with no case above, for example a layout that is not
    // data-bound. The null is returned without any tag check, so an unknown id never throws.
    return null;
  }

  /**
   * Multi-root version of the lookup. It returns null for every layout id and every view array, so
   * none of the layouts above can be bound from several root views through this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. The result feeds the same ids used
   * by getDataBinder(component, view, layoutId). It returns 0 both for null and for any string it
   * does not recognise, so callers must treat 0 as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // Handles null before hashCode is called, which would otherwise throw a NullPointerException.
    // A null tag therefore reads the same as an unknown one.
    if (tag == null) {
      return 0;
    }
    // The hash only picks a candidate case, and the equals check inside decides the match. A
    // different string that happens to share a listed hash enters that case, fails equals, and
    // breaks out to the final return of 0. The order of the case labels does not affect the
    // result, because the switch jumps straight to the matching label.
    switch(tag.hashCode()) {
      case -1508187980: {
        // The tag "layout/activity_filter_0" gives R.layout.activity_filter. Passing that id back
        // to getDataBinder with the same view yields a PopFilterRecycleBinding.
        if(tag.equals("layout/activity_filter_0")) {
          return R.layout.activity_filter;
        }
        // break, not return, so every failed comparison in any case ends at the single return 0
        // after the switch.
        break;
      }
      case 101625572: {
        if(tag.equals("layout/activity_search_0")) {
          return R.layout.activity_search;
        }
        break;
      }
      case 150113820: {
        if(tag.equals("layout/pop_filter_0")) {
          return R.layout.pop_filter;
        }
        break;
      }
      case 2010899279: {
        if(tag.equals("layout/activity_video_vertification_0")) {
          return R.layout.activity_video_vertification;
        }
        break;
      }
      case 1859540297: {
        if(tag.equals("layout/activity_edit_info_0")) {
          return R.layout.activity_edit_info;
        }
        break;
      }
      case 1800050126: {
        if(tag.equals("layout/dynamic_details_0")) {
          return R.layout.dynamic_details;
        }
        break;
      }
      case 1784551458: {
        if(tag.equals("layout/header_user_data_0")) {
          return R.layout.header_user_data;
        }
        break;
      }
      case 1674206987: {
        if(tag.equals("layout/header_release_0")) {
          return R.layout.header_release;
        }
        break;
      }
      case 1601749217: {
        if(tag.equals("layout/item_relealse_dynamic_0")) {
          return R.layout.item_relealse_dynamic;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return R.layout.activity_splash;
        }
        break;
      }
      case 1474422116: {
        if(tag.equals("layout/item_edit_add_0")) {
          return R.layout.item_edit_add;
        }
        break;
      }
      case 1461794765: {
        if(tag.equals("layout/activity_release_0")) {
          return R.layout.activity_release;
        }
        break;
      }
      case 1447574967: {
        if(tag.equals("layout/activity_send_photo_0")) {
          return R.layout.activity_send_photo;
        }
        break;
      }
      case 1212754485: {
        if(tag.equals("layout/stub_none_0")) {
          return R.layout.stub_none;
        }
        break;
      }
      case 1076508060: {
        if(tag.equals("layout/activity_rigiseter_0")) {
          return R.layout.activity_rigiseter;
        }
        break;
      }
      case 922723850: {
        if(tag.equals("layout/activity_preview_video_0")) {
          return R.layout.activity_preview_video;
        }
        break;
      }
      // The default-directory item_edit_label tag gives R.layout.item_edit_label. The v26 tag,
      // handled in its own case, gives that same id.
      case 665556599: {
        if(tag.equals("layout/item_edit_label_0")) {
          return R.layout.item_edit_label;
        }
        break;
      }
      case 631701523: {
        if(tag.equals("layout/pop_reward_0")) {
          return R.layout.pop_reward;
        }
        break;
      }
      case 523315242: {
        if(tag.equals("layout/head_user_home_0")) {
          return R.layout.head_user_home;
        }
        break;
      }
      case 439675015: {
        if(tag.equals("layout/item_online_base_0")) {
          return R.layout.item_online_base;
        }
        break;
      }
      case 410662963: {
        if(tag.equals("layout/item_my_table_0")) {
          return R.layout.item_my_table;
        }
        break;
      }
      case 408121960: {
        if(tag.equals("layout/item_attention_0")) {
          return R.layout.item_attention;
        }
        break;
      }
      // A second tag for item_edit_label. Both tags give one id, so the resource directory cannot
      // be recovered from the result. Only getDataBinder, which rereads the tag from the view,
      // tells the two variants apart.
      case -2841052: {
        if(tag.equals("layout-v26/item_edit_label_0")) {
          return R.layout.item_edit_label;
        }
        break;
      }
      case -170744569: {
        if(tag.equals("layout/header_edit_info_0")) {
          return R.layout.header_edit_info;
        }
        break;
      }
      case -183575003: {
        if(tag.equals("layout/fragment_user_data_0")) {
          return R.layout.fragment_user_data;
        }
        break;
      }
      case -197438853: {
        if(tag.equals("layout/activity_edit_label_0")) {
          return R.layout.activity_edit_label;
        }
        break;
      }
      case -313739202: {
        if(tag.equals("layout/message_fragment_0")) {
          return R.layout.message_fragment;
        }
        break;
      }
      case -342741371: {
        if(tag.equals("layout/avchat_control_view_0")) {
          return R.layout.avchat_control_view;
        }
        break;
      }
      case -351546031: {
        if(tag.equals("layout/item_release_0")) {
          return R.layout.item_release;
        }
        break;
      }
      case -352889767: {
        if(tag.equals("layout/activity_user_home_0")) {
          return R.layout.activity_user_home;
        }
        break;
      }
      case -728095260: {
        if(tag.equals("layout/activity_attention_0")) {
          return R.layout.activity_attention;
        }
        break;
      }
      case -735406644: {
        if(tag.equals("layout/beauty_face_0")) {
          return R.layout.beauty_face;
        }
        break;
      }
      case -953080971: {
        if(tag.equals("layout/activity_complete_0")) {
          return R.layout.activity_complete;
        }
        break;
      }
      case -1214699759: {
        if(tag.equals("layout/header_mine_0")) {
          return R.layout.header_mine;
        }
        break;
      }
      case -1291324259: {
        if(tag.equals("layout/total_double_row_content_item_0")) {
          return R.layout.total_double_row_content_item;
        }
        break;
      }
      case -1299209779: {
        if(tag.equals("layout/item_edit_info_0")) {
          return R.layout.item_edit_info;
        }
        break;
      }
      case -1398886442: {
        if(tag.equals("layout/activity_setting_0")) {
          return R.layout.activity_setting;
        }
        break;
      }
      case -1399665196: {
        if(tag.equals("layout/avchat_evaluate_layout_0")) {
          return R.layout.avchat_evaluate_layout;
        }
        break;
      }
      case -1469924920: {
        if(tag.equals("layout/activity_become_podcast_0")) {
          return R.layout.activity_become_podcast;
        }
        break;
      }
      // activity_edit_details2 has its own case label, separate from activity_edit_details1 below.
      // Each equals check accepts only its own string, so the two tags, which differ in one
      // character, map to different ids.
      case -1474451125: {
        if(tag.equals("layout/activity_edit_details2_0")) {
          return R.layout.activity_edit_details2;
        }
        break;
      }
      case -1474452086: {
        if(tag.equals("layout/activity_edit_details1_0")) {
          return R.layout.activity_edit_details1;
        }
        break;
      }
      case -1481193845: {
        if(tag.equals("layout/item_mine_0")) {
          return R.layout.item_mine;
        }
        break;
      }
      case -1670367157: {
        if(tag.equals("layout/bottom_login_0")) {
          return R.layout.bottom_login;
        }
        break;
      }
      case -1774265581: {
        if(tag.equals("layout/activity_about_0")) {
          return R.layout.activity_about;
        }
        break;
      }
      case -1776093805: {
        if(tag.equals("layout/activity_my_collect_0")) {
          return R.layout.activity_my_collect;
        }
        break;
      }
      case -1881166511: {
        if(tag.equals("layout/item_message_0")) {
          return R.layout.item_message;
        }
        break;
      }
      // The last listed tag. A tag not matched by any case, such as one with a suffix other than
      // "_0", drops to the return below.
      case -1918638736: {
        if(tag.equals("layout/total_video_image_gallery_layout_0")) {
          return R.layout.total_video_image_gallery_layout;
        }
        break;
      }
    }
    // Shared failure value for unknown tags and hash collisions. Like the null check above, it
    // returns 0 instead of throwing.
    return 0;
  }

  /**
   * Gives the name stored for a binding-field id, using the id directly as an index into
   * InnerBrLookup.sKeys. It returns null for any id outside the table instead of throwing
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Range check against the table length, which is 1. Worked cases: localId 0 passes and returns
    // "_all"; localId 1 fails the upper bound and -1 fails the lower bound, so both return null.
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
      return null;
    }
    // The table holds no null entries, so any id that passed the range check gives a non-null
    // name.
    String tmpVal = InnerBrLookup.sKeys[localId];
    return tmpVal;
  }

  /**
   * Holder class for the id-to-name table. As a nested class, it has its static initializer run
   * when sKeys is first accessed, which here happens in convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * Index 0 holds "_all", the only entry, so 0 is the only id convertBrIdToString resolves to a
     * name.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
