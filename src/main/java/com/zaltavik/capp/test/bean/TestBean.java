/*
 * Static helpers that build sample data for screens. They produce lists of response beans with
 * fixed or unset fields, random numbers and colours, and a ProductModel that Gson parses from an
 * inline JSON string of colour and size attributes with price and stock for each combination. main
 * prints a few lines to standard output as a quick RxJava check.
 */
package com.zaltavik.capp.test.bean;

import android.graphics.Color;

import com.google.gson.Gson;
import com.zaltavik.capp.model.bean.response.AddressListResponBean;
import com.zaltavik.capp.model.bean.response.CreateShareResponBean;
import com.zaltavik.capp.model.bean.response.HomeRecommendResponseBean;
import com.zaltavik.capp.model.bean.response.IntenestTagResponBean;
import com.zaltavik.capp.model.bean.response.RedEnvelopessOrderListResponBean;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TestBean {

    /**
     * Image URL set on every CreateShareResponBean built below.
     */
    public static  String mUrl =  "https://img.zcool.cn/community/0152c75b7d26f6a80120577d14b536.JPG@3000w_1l_2o_100sh.jpg";

    public static List<MyPageGridBean> getPageGridBean(int orderType){
        List<MyPageGridBean> list = new ArrayList<>();
        // Always fifteen beans, all titled "淘宝" and carrying the given orderType as status.
        for (int i = 0; i < 15; i++) {
            MyPageGridBean orderBean = new MyPageGridBean();
            orderBean.setTitle("淘宝");
            orderBean.setStatus(orderType);
            list.add(orderBean);
        }
        return list;
    }

    public static List<IntenestTagResponBean> getIntenestTagResponBeanList(){
        List<IntenestTagResponBean> list = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            IntenestTagResponBean responBean = new IntenestTagResponBean();
            // Ids run from 0 to 14, and the text gets the same index appended, e.g. "手机3" for id
            // 3.
            responBean.setId(i);
            responBean.setText("手机"+i);
            list.add(responBean);
        }
        return list;
    }

    public static int getRandomColor(){
        Random random = new Random();
        int R = 0, G = 0, B = 0;
        // Two passes build each channel from two random hex digits, so each channel lands in 0 to
        // 255; digits 10 then 3 give 10*16+3 = 163.
        for (int i = 0; i < 2; i++) {
            R = R * 16 + random.nextInt(16);
            G = G * 16 + random.nextInt(16);
            B = B * 16 + random.nextInt(16);
        }
      return Color.rgb(R, G, B);
    }

    public static List<HomeRecommendResponseBean> getHomeRecommendResponseBean(int size){
        List<HomeRecommendResponseBean> list = new ArrayList<>();
        // A size of zero or less gives an empty list; the same holds for the other size-based
        // builders.
        for (int i = 0; i < size; i++) {
            HomeRecommendResponseBean responseBean = new HomeRecommendResponseBean();
            responseBean.setTitle("韩版潮流2019春季新款小白鞋子男士休闲男鞋百搭");
            list.add(responseBean);
        }
        return list;
    }


    public static List<CreateShareResponBean> getCreateShareResponBeanList(int size){
        List<CreateShareResponBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            CreateShareResponBean responBean = new CreateShareResponBean();
            // Ids start at 1, so size 3 yields ids 1, 2 and 3.
            responBean.setId(i + 1);
            responBean.setUrl(mUrl);
            list.add(responBean);
        }
        return list;
    }

    public static List<RedEnvelopessOrderListResponBean> getPintuanOrderListResponBeanList(int size){
        List<RedEnvelopessOrderListResponBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            RedEnvelopessOrderListResponBean responBean = new RedEnvelopessOrderListResponBean();
            // Beans are left as constructed, with no fields set.
            list.add(responBean);
        }
        return list;
    }

    public static List<AddressListResponBean> getAddressListResponBeanList(int size){
        List<AddressListResponBean> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            AddressListResponBean responBean = new AddressListResponBean();
            list.add(responBean);
        }
        return list;
    }


    public static int getRandom(int bound){
        Random random = new Random();
        // Random.nextInt throws IllegalArgumentException when bound is zero or negative; otherwise
        // the result is in 0 to bound-1.
        return random.nextInt(bound);
    }

    public static ProductModel getSkuBean() {
        // Each productStocks key joins a colour attributeMemberId and a size attributeMemberId
        // with a semicolon, so "2;6" is 白色 at 100cm with price 17.0 and stock 30; combinations
        // without a key, such as "1;6", have no stock entry.
        String s = "{\"attributes\":[{\"attributeMembers\":[{\"attributeGroupId\":1,\"attributeMemberId\":1,\"name\":\"红色\",\"status\":0},{\"attributeGroupId\":1,\"attributeMemberId\":2,\"name\":\"白色\",\"status\":0},{\"attributeGroupId\":1,\"attributeMemberId\":3,\"name\":\"绿色\",\"status\":0}],\"id\":0,\"name\":\"颜色\"},{\"attributeMembers\":[{\"attributeGroupId\":2,\"attributeMemberId\":4,\"name\":\"80cm\",\"status\":0},{\"attributeGroupId\":2,\"attributeMemberId\":5,\"name\":\"90cm\",\"status\":0},{\"attributeGroupId\":2,\"attributeMemberId\":6,\"name\":\"100cm\",\"status\":0},{\"attributeGroupId\":2,\"attributeMemberId\":7,\"name\":\"110cm\",\"status\":0}],\"id\":0,\"name\":\"尺寸\"}],\"productStocks\":{\"1;4\":{\"price\":13.0,\"stock\":20},\"1;5\":{\"price\":14.0,\"stock\":10},\"2;4\":{\"price\":16.0,\"stock\":70},\"1;7\":{\"price\":13.0,\"stock\":40},\"2;6\":{\"price\":17.0,\"stock\":30},\"3;5\":{\"price\":11.0,\"stock\":25},\"2;7\":{\"price\":12.0,\"stock\":22},\"3;6\":{\"price\":19.0,\"stock\":21},\"3;7\":{\"price\":10.0,\"stock\":29}}}";
        Gson gson = new Gson();
        return gson.fromJson(s, ProductModel.class);
    }

    public static void main(String[] args) {
        log("hello");

        // Without a scheduler the chain runs synchronously on the calling thread, so 1, 2 and 3
        // are printed in order after hello.
        Observable.just(1,2,3).map(new Function<Integer, String>() {
            @Override
            public String apply(Integer integer) throws Exception {
                return integer+"";
            }
        }).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                log(s);
            }
        });

    }


    private static void log(String message){
        System.out.println(message);
    }


}
