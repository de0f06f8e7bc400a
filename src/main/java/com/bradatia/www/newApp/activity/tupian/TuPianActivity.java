/*
 * Displays a picture gallery in a banner with one caption per picture, taken from a serialized
 * images bean passed under the "image" extra. onCreate splits the bean's picUrls string into
 * parallel lists of image URLs and titles, then configures and starts the banner. It swaps the
 * caption label whenever a page is selected. Without the extra, the activity finishes at once.
 * Setup turns auto play off, while onStart and onStop call the banner's start and stop of auto
 * play.
 */
package com.bradatia.www.newApp.activity.tupian;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradatia.www.newApp.activity.bean.XinZiXunBean;
import com.bradatia.www.zhiguo.R;
import com.bradatia.www.zhiguo.util.GlideUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class TuPianActivity extends AppCompatActivity {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ivCommonTitleBack)
    ImageView ivCommonTitleBack;
    @BindView(R.id.tvCommonTitle)
    TextView tvCommonTitle;
    @BindView(R.id.tu_pian_layout)
    AutoRelativeLayout tuPianLayout;
    @BindView(R.id.title)
    TextView title;

    /**
     * images and titles are parallel: the same index holds a picture's URL and its caption.
     */
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private XinZiXunBean.DataBean.ImagesBean imagesBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_pian);
        ButterKnife.bind(this);

        imagesBean = (XinZiXunBean.DataBean.ImagesBean) getIntent().getSerializableExtra("image");
        if (imagesBean != null) {
            String picUrls = imagesBean.getPicUrls();
            // Entries are separated by "|||" and fields within an entry by "|"; only entries with
            // exactly three fields are kept, using field 0 as the title and field 1 as the URL,
            // e.g. "T1|u1|x|||T2|u2" keeps T1/u1 and drops the two-field entry.
            String[] entries = picUrls.split("\\|\\|\\|");
            for (int i=0;i<entries.length;i++){
                String[] parts = entries[i].split("\\|");
                if (parts.length == 3) {
                    images.add(parts[1]);
                    titles.add(parts[0]);
                }
            }
        } else {
            // The return is needed because the code below dereferences imagesBean, which is null
            // here.
            finish();
            return;
        }

        tvCommonTitle.setText(imagesBean.getTitle());

        //设置banner样式
        banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(titles);
        //关闭自动轮播
        banner.isAutoPlay(false);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        // Shows the first caption before any page change; if no entry had three fields, titles is
        // empty and this get throws IndexOutOfBoundsException.
        title.setText(titles.get(0));

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int positon) {
                Log.e("====positon", positon + "");
                // Positions here are treated as 1-based, so position p shows titles[p - 1]; any
                // other position leaves the title as it is.
                if (positon >= 1 && positon <= titles.size()) {
                    title.setText(titles.get(positon - 1));
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick(R.id.ivCommonTitleBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * The banner calls this once per image with one of the strings from images, so the cast to
     * String holds; each picture is fitted inside the view and then loaded through GlideUtils.
     */
    public class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {//Glide 加载图片简单用法

            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtils.loadImageView(context, (String) path, imageView);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }
}
