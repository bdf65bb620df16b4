package cn.selsatra.xiaoyinlibrary.upload;

import cn.selsatra.xiaoyinlibrary.upload.onresponse.BaseResponseData;
import cn.selsatra.xiaoyinlibrary.upload.onresponse.data.GetIndexBean;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The gateway's API.
 */
public interface ApiService {
    @GET("api/index")
    Call<BaseResponseData<GetIndexBean>> getIndex();

    /**
     * The user's cart: its goods, listed as in a shop group.
     */
    @GET("api/cart")
    Call<BaseResponseData<GetIndexBean.ShopGroupListBean.GoodsListResultDTOBean>> getCart();
}
