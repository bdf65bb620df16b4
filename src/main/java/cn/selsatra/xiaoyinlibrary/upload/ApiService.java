/*
 * Retrofit endpoints relative to the base URL; both answers share the BaseResponseData wrapper,
 * and the cart answer reuses the goods-list type of the index.
 */
package cn.selsatra.xiaoyinlibrary.upload;

import cn.selsatra.xiaoyinlibrary.upload.onresponse.BaseResponseData;
import cn.selsatra.xiaoyinlibrary.upload.onresponse.data.GetIndexBean;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiService {
    @GET("api/index")
    Call<BaseResponseData<GetIndexBean>> getIndex();

    @GET("api/cart")
    Call<BaseResponseData<GetIndexBean.ShopGroupListBean.GoodsListResultDTOBean>> getCart();
}
