/*
 * Checks that the generated binding classes map their fields to the views of two layouts. One is
 * inflated through DataBindingUtil and includes an empty-state layout; the other is bound onto a
 * view that was already inflated. It runs under Robolectric on its own, without AppTest or the
 * server.
 */
package com.live.livesmile.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.live.livesmile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void inflateMapsTheGalleryAndItsIncludedEmptyState() {
        TotalVideoImageGalleryLayoutBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.total_video_image_gallery_layout, null, false);

        View root = binding.getRoot();
        // assertSame compares identity, so each field must be the very view that findViewById
        // returns.
        assertSame(root.findViewById(R.id.rootPullRecyclerView), binding.rootRecycler);
        assertSame(root.findViewById(R.id.ivEmpty), binding.stubNoneBinding.ivEmpty);
        // The included layout's own binding exposes its root as rootLayout, which is the direct
        // parent of ivEmpty.
        assertSame(binding.stubNoneBinding.ivEmpty.getParent(), binding.stubNoneBinding.rootLayout);
    }

    @Test
    public void bindMapsAnAnchorItemByItsNumberedIds() {
        View item = inflater.inflate(R.layout.item_online_base, null);

        // bind attaches a binding to a view inflated without data binding; the view itself is its
        // rootLayout.
        ItemOnlineBaseBinding binding = DataBindingUtil.bind(item);

        assertSame(item, binding.rootLayout);
        assertSame(item.findViewById(R.id.ivLevel), binding.ivLevel);
        assertSame(item.findViewById(R.id.ivState), binding.ivState);
        // The field name differs from the id: nameText holds the view whose id is tvName.
        assertSame(item.findViewById(R.id.tvName), binding.nameText);
    }
}
