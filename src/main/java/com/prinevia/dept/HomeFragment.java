/*
 * Builds the home tab. On view creation it wires the header links and starts seven independent
 * loads, which fill a banner, a product grid, a case list, a partner grid and a customer-service
 * icon, and cache user details and one article id in SPUtils. Each response carries a code and a
 * string in data: on code 200 the data is parsed with Gson, any other code toasts the data text,
 * and errors are only logged. Banner, product and partner taps all go through startContentDetail,
 * which routes by linkUrl and sends users without a stored token to login first.
 */
package com.prinevia.dept;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.base.BaseAdapter;
import com.hjq.base.BaseDialog;
import com.prinevia.dept.adapter.ExampleListAdapter;
import com.prinevia.dept.adapter.PartnerListAdapter;
import com.prinevia.dept.adapter.ProductListAdapter;
import com.prinevia.dept.bean.HomeDataBean;
import com.prinevia.dept.bean.UserInfoBean;
import com.prinevia.dept.databinding.FragmentHomeBinding;
import com.prinevia.dept.http.HttpModule;
import com.prinevia.dept.util.CommonHpler;
import com.blankj.utilcode.util.ConvertUtils;
import com.prinevia.dept.util.MenuDialog;
import com.prinevia.dept.view.BulkAddActivity;
import com.prinevia.dept.view.BusinessDebtAddActivity;
import com.prinevia.dept.view.CaseShowActivity;
import com.prinevia.dept.view.ContentDetailActivity;
import com.prinevia.dept.view.CooperationUnitActivity;
import com.prinevia.dept.view.FolkDebtAddActivity;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    /**
     * When getArticleId returns a null object, String.valueOf turns it into this exact text, so a
     * match in startContentDetail is read as "no article id".
     */
    public static final String CONTENT_NULL = "null";
    private FragmentHomeBinding binding;
    private String fourContentId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.tvUnitMore.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CooperationUnitActivity.class);
            startActivity(intent);

        });

        binding.tvCaseMore.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CaseShowActivity.class);
            startActivity(intent);

        });

        binding.ivCustomer.setOnClickListener(v -> {
            // An empty or absent "token" in SPUtils counts as logged out and opens
            // LoginAppActivity instead of the call dialog. The same token check guards product
            // taps and the debt routes in startContentDetail.
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))){
                Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                startActivity(intent);
            }else {
                CommonHpler.getInstance().showCallDialog(getActivity());
            }
        });

        // Each load subscribes to its own request and fills its section only when that response
        // arrives. getUserInfo sends nothing when no token is stored.
        setBannerData();
        getProductList();
        getExampleList();
        getPartnerData();
        getUserInfo();
        setFourData();
        getIscs();
    }

    /**
     * Opens a bottom-anchored menu offering the same four entry screens as ApplyFragment: card and
     * dept both open BulkAddActivity with "type" 0 and 1, while folk and business open their own
     * screens. In this class it is reached only from startContentDetail, after the token check has
     * passed.
     */
    public void showDialog() {
        new MenuDialog.Builder(getActivity(), true)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelectCard() {
                        Intent intent = new Intent(getContext(), BulkAddActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }

                    @Override
                    public void onSelectDept() {
                        Intent intent = new Intent(getContext(), BulkAddActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }

                    @Override
                    public void onFolkDept() {
                        Intent intent = new Intent(getContext(), FolkDebtAddActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onBusiness() {
                        Intent intent = new Intent(getContext(), BusinessDebtAddActivity.class);
                        startActivity(intent);
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.ANIM_BOTTOM)
                .show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The layout is released with the view and rebuilt on the next onCreateView.
        binding = null;
    }

    //获取banner图
    public void setBannerData() {
        // Requests the banner items with "20" and passes the parsed list to showBanner. On
        // success, data is parsed as a JSON array of HomeDataBean; otherwise the same string is
        // shown as the toast text.
        HttpModule.getInstance().getHomeBanner("20")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Gson gson = new Gson();
                        List<HomeDataBean> mHomeDataBeans = gson.fromJson(baseResponse.getData(),
                                new BannerTypeToken().getType());
                        showBanner(mHomeDataBeans);
                    } else {
                        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

    public void setFourData() {
        // Only the first item's article id is kept, stored as text under "fourContentId". A null
        // or empty list leaves any earlier stored value untouched, and a null id object is stored
        // as the text "null".
        HttpModule.getInstance().getHomeBanner("3")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Gson gson = new Gson();
                        List<HomeDataBean> mHomeDataBeans = gson.fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                        }.getType());
                        if (mHomeDataBeans != null && mHomeDataBeans.size() > 0) {
                            SPUtils.getInstance().put("fourContentId", String.valueOf(mHomeDataBeans.get(0).getArticleId()));
                        }
                    } else {
                        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }


    public void showBanner(List<HomeDataBean> list) {

        binding.xbanner.setBannerData(list);
        // Autoplay needs at least two items to rotate between. For example, one item or none turns
        // autoplay off, and three items turn it on.
        if (list != null && list.size() > 1) {
            binding.xbanner.setAutoPlayAble(true);
        } else {
            binding.xbanner.setAutoPlayAble(false);
        }
        binding.xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher);
                RequestOptions mRequestOptions =
                        RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(12)));
                Glide.with(getContext())
                        .load((String) ((HomeDataBean) model).getXBannerUrl())
                        .apply(mRequestOptions)
                        .into((ImageView) view);
            }
        });

        binding.xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The position indexes the same list that was handed to the banner, so the clicked
                // slide maps straight to its bean.
                startContentDetail(list.get(position));
            }
        });


    }

    //获取产品
    public void getProductList() {
        // The product section starts hidden and is shown only by setProductList when it receives a
        // non-empty list. A failed request or an empty response therefore leaves it hidden.
        binding.llProduct.setVisibility(View.GONE);
        HttpModule.getInstance().getHomeBanner("21")
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Gson gson = new Gson();
                        List<HomeDataBean> mHomeDataBeans = gson.fromJson(baseResponse.getData(),
                                new ProductTypeToken().getType());
                        setProductList(mHomeDataBeans);
                    } else {
                        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

    //获取案例列表
    public void getExampleList() {
        // The case section stays hidden unless at least one case arrives, because setExampleList
        // is never called for a null or empty result.
        binding.llExample.setVisibility(View.GONE);
        HttpModule.getInstance().cases()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Gson gson = new Gson();
                        List<HomeDataBean> mHomeDataBeans = gson.fromJson(baseResponse.getData(),
                                new ExampleTypeToken().getType());
                        if (mHomeDataBeans != null && mHomeDataBeans.size() > 0) {
                            List<HomeDataBean> beanList = new ArrayList<>();
                            // Looks at no more than the first four raw entries and drops any nulls
                            // among them. For example, five entries with the second one null give
                            // three beans, not four.
                            for (int i = 0; i < mHomeDataBeans.size() && i < 4; i++) {
                                if (mHomeDataBeans.get(i) != null) {
                                    beanList.add(mHomeDataBeans.get(i));
                                }
                            }
                            setExampleList(beanList);
                        }

                    } else {
                        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

    //获取是否展示咨询客服接口
    public void getIscs() {
        binding.llExample.setVisibility(View.GONE);
        HttpModule.getInstance().getIscs()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        // parseBoolean returns true only for the text "true", ignoring case, so
                        // any other data, including null, hides the icon.
                        boolean isShow = Boolean.parseBoolean(baseResponse.getData());
                        binding.ivCustomer.setVisibility(isShow ? View.VISIBLE:View.GONE);
                        Log.e("isShow","isShow  "+isShow);

                    } else {
                        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

    //获取合作单位
    public void getPartnerData() {
        HttpModule.getInstance().cooperations()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {
                        Gson gson = new Gson();
                        List<HomeDataBean> mHomeDataBeans = gson.fromJson(baseResponse.getData(), new TypeToken<List<HomeDataBean>>() {
                        }.getType());
                        if (mHomeDataBeans != null && mHomeDataBeans.size() > 0) {
                            List<HomeDataBean> beanList = new ArrayList<>();
                            // Keeps at most the first six partners in their original order, so ten
                            // received results in six shown.
                            for (int i = 0; i < mHomeDataBeans.size() && i < 6; i++) {
                                beanList.add(mHomeDataBeans.get(i));
                            }
                            setPartnerList(beanList);
                        }
                    } else {
                        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }


    //展示产品列表
    public void setProductList(List<HomeDataBean> list) {
        if (list != null && list.size() > 0) {
            binding.llProduct.setVisibility(View.VISIBLE);
        }
        // Lays products out in four columns. The click handler indexes the same list given to
        // addData, so adapter positions line up with beans.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        binding.recycleProduct.setLayoutManager(layoutManager);
        ProductListAdapter adapter = new ProductListAdapter(getActivity());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                // Product taps require a stored token even for plain content links, which banner
                // and partner taps open without one.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                    Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                    startActivity(intent);
                } else {
                    startContentDetail(list.get(position));
                }

            }
        });
        binding.recycleProduct.setAdapter(adapter);
        adapter.addData(list);
    }

    //展示合作单位列表
    public void setPartnerList(List<HomeDataBean> list) {
        if (list != null & list.size() > 0) {
            binding.llPartner.setVisibility(View.VISIBLE);
        }
        // Lays partners out in three columns. Partner clicks go through startContentDetail with no
        // login check of their own.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        binding.recyclePartner.setLayoutManager(layoutManager);
        PartnerListAdapter adapter = new PartnerListAdapter(getActivity());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                startContentDetail(list.get(position));
            }
        });
        binding.recyclePartner.setAdapter(adapter);
        adapter.addData(list);
    }

    //案例展示列表
    public void setExampleList(List<HomeDataBean> list) {
        if (list != null & list.size() > 0) {
            binding.llExample.setVisibility(View.VISIBLE);
        }
        // Cases are listed vertically, and a tap opens through
        // CommonHpler.startExampleContentDetail rather than startContentDetail.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false);
        binding.recycleExample.setLayoutManager(layoutManager);
        ExampleListAdapter adapter = new ExampleListAdapter(getActivity());
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
                CommonHpler.getInstance().startExampleContentDetail(getActivity(), list.get(position));
            }
        });
        binding.recycleExample.setAdapter(adapter);
        adapter.addData(list);
    }

    //获取用户信息
    public void getUserInfo() {
        // Without a stored token no request is made, so the cached user fields keep whatever
        // values they held before.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("token")))
            return;
        HttpModule.getInstance().getUserInfo()
                .subscribe(baseResponse -> {
                    if (baseResponse.getCode() == 200) {

                        Gson gson = new Gson();

                        UserInfoBean userInfo = gson.fromJson(baseResponse.getData(),
                                UserInfoBean.class);

                        // Caches the profile fields in SPUtils so they can be read later without
                        // another request.
                        SPUtils.getInstance().put("phone", userInfo.getPhone());
                        // The stored "inadmissible" flag records whether the value came back as a
                        // Boolean at all, not which value it holds. Boolean false still stores
                        // true, while null or any other type stores false.
                        if (userInfo.getInadmissible() instanceof Boolean) {
                            SPUtils.getInstance().put("inadmissible", true);
                        } else {
                            SPUtils.getInstance().put("inadmissible", false);
                        }
                        SPUtils.getInstance().put("realname", userInfo.getRealname());
                        SPUtils.getInstance().put("idcard", userInfo.getIdcard());
                        SPUtils.getInstance().put("realNameStatus", userInfo.getRealNameStatus());

                    } else {
                        Toast.makeText(getActivity(), baseResponse.getData(), Toast.LENGTH_SHORT).show();
                    }

                }, throwable -> {
                    Log.e("baseResponse", throwable.toString());
                });
    }

    /**
     * Routes a tapped item by its linkUrl, in this order. Four exact /userDebt/type=N links open
     * entry screens, and the about link opens the menu dialog; all five send users without a token
     * to login. Any other non-empty link opens ContentDetailActivity with "linkUrl", and only a
     * null or empty link falls back to the article id.
     */
    public void startContentDetail(HomeDataBean bean) {
        String linkUrl = bean.getLinkUrl();
        // Putting the literal first makes equals return false instead of throwing when linkUrl is
        // null.
        if ("/userDebt/type=1".equals(linkUrl)) {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), BulkAddActivity.class);
                // type=1 and type=2 map to BulkAddActivity "type" extras 0 and 1, the same values
                // used by ApplyFragment and showDialog.
                intent.putExtra("type", 0);
                startActivity(intent);
            }
            return;
        }
        if ("/userDebt/type=2".equals(linkUrl)) {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), BulkAddActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
            return;
        }
        if ("/userDebt/type=3".equals(linkUrl)) {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), BusinessDebtAddActivity.class);
                startActivity(intent);
            }
            return;
        }
        if ("/userDebt/type=4".equals(linkUrl)) {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), FolkDebtAddActivity.class);
                startActivity(intent);
            }
            return;
        }


        // The about link opens the four-choice menu rather than a page, so the user picks which
        // entry screen to start.
        if (!TextUtils.isEmpty(linkUrl) && linkUrl.equals("/pagesSub/other-about/index=1")) {
            if (TextUtils.isEmpty(SPUtils.getInstance().getString("token"))) {
                Intent intent = new Intent(getActivity(), LoginAppActivity.class);
                startActivity(intent);
            } else {
                showDialog();
            }
            return;
        }
        // Any other non-empty link is treated as content and opened with no token check.
        if (!TextUtils.isEmpty(linkUrl)) {
            Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
            intent.putExtra("linkUrl", linkUrl);
            startActivity(intent);

            return;
        }

        // This is reached only when linkUrl is null or empty. The id is passed as text under "id";
        // if it is empty or equals CONTENT_NULL, nothing opens and the tap has no effect.
        String articleId = String.valueOf(bean.getArticleId());
        if (!TextUtils.isEmpty(articleId) && !CONTENT_NULL.equals(articleId)) {
            Intent intent = new Intent(getActivity(), ContentDetailActivity.class);
            intent.putExtra("id", String.valueOf(bean.getArticleId()));
            startActivity(intent);
        }
    }
}
