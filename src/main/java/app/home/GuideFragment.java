/*
 * Shows one page of a three-page introduction, chosen by the page index that newInstance puts in
 * the argument bundle and initViews reads back. The index picks the image and shows the start
 * button only on the last page. Both the skip text and the start button store false under
 * "isFirst" through SpUtil and then open MainActivity.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galsaren.edaycome.R;
import com.galsaren.edaycome.modules.MainActivity;

import base.BaseFragment;
import utils.SpUtil;

public class GuideFragment extends BaseFragment {

    public int page;

    /**
     * The "page" key written here must match the key initViews reads, or every page falls back to
     * index 0.
     */
    public static GuideFragment newInstance(int page) {
        GuideFragment guideFragment = new GuideFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        guideFragment.setArguments(bundle);
        return guideFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    public void initViews(View selfRoot, Bundle savedInstanceState) {

        // Without arguments page keeps its default 0, so the first guide image is shown.
        if (getArguments() != null) {
            page = getArguments().getInt("page");
        }
        TextView skipText = selfRoot.findViewById(R.id.tv_skip);
        ImageView imageView = selfRoot.findViewById(R.id.iv_guide);
        TextView startText = selfRoot.findViewById(R.id.tv_start);
        // Only indexes 0 to 2 are handled; any other value leaves the image and the start button
        // as the layout defines them.
        switch (page) {
            case 0:
                imageView.setImageResource(R.mipmap.guide01);
                startText.setVisibility(View.GONE);
                break;
            case 1:
                imageView.setImageResource(R.mipmap.guide02);
                startText.setVisibility(View.GONE);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.guide03);
                startText.setVisibility(View.VISIBLE);
                break;
        }

        // Skip works from any page and saves the same flag as the start button.
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtil.put("isFirst",false);
                MainActivity.start(getActivity());
            }
        });
        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtil.put("isFirst",false);
                MainActivity.start(getActivity());
            }
        });
    }

    @Override
    public void onLazyLoad(View selfRoot, Bundle savedInstanceState) {

    }
}
