package com.prinevia.dept;

import com.google.gson.reflect.TypeToken;
import com.prinevia.dept.bean.HomeDataBean;

import java.util.List;

/**
 * The subclass captures List<HomeDataBean> for Gson.
 */
class ProductTypeToken extends TypeToken<List<HomeDataBean>> {
}
