/*
 * Gson model of the index answer: shop categories, and shop groups that each hold a goods-list
 * object. That object's list carries each item's id, name and price as strings, and the cart
 * answer reuses it. Gson fills the fields by name, and any missing field stays null. For example,
 * {"shopGroupList": []} leaves shopCategoryList null and gives an empty group list.
 */
package cn.selsatra.xiaoyinlibrary.upload.onresponse.data;

import java.util.List;

public class GetIndexBean {
    private List<ShopCategoryListBean> shopCategoryList;
    private List<ShopGroupListBean> shopGroupList;

    public List<ShopCategoryListBean> getShopCategoryList() {
        return shopCategoryList;
    }

    public List<ShopGroupListBean> getShopGroupList() {
        return shopGroupList;
    }

    public static class ShopCategoryListBean {
        private String name;

        public String getName() {
            return name;
        }
    }

    public static class ShopGroupListBean {
        private GoodsListResultDTOBean goodsListResultDTO;

        public GoodsListResultDTOBean getGoodsListResultDTO() {
            return goodsListResultDTO;
        }

        public static class GoodsListResultDTOBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String id;
                private String name;
                /**
                 * Kept as text and shown unchanged, for example "¥19.90".
                 */
                private String price;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
