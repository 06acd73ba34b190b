package com.prinevia.dept;

import com.google.gson.reflect.TypeToken;
import com.prinevia.dept.bean.HomeDataBean;

import java.util.List;

/**
 * The subclass captures List<HomeDataBean> for Gson; the fragment is only stored.
 */
class BannerTypeToken extends TypeToken<List<HomeDataBean>> {
    final  HomeFragment homeFragment;
    BannerTypeToken(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;

    }
}
