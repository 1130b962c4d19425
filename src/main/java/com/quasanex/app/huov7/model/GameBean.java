/*
 * Game record used by many holders here, including GameBeanList, HomePage1Data, GameDetail and
 * SpecialDetail268Bean. It carries identity and display text, images, tags, a download link,
 * several float rates and discounts, int flags, and nested lists of gifts, server openings and
 * news rows. Every field is private and has only a getter, so its value is set from outside the
 * class and callers can only read it. List getters return the held list itself, so a change made
 * through one also changes the bean.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameBean {

    private String gameid;
    private String gamename;
    private String icon;
    private String size;
    private String oneword;
    private String desc;
    /**
     * The download count is held as text, so sorting or arithmetic on it needs a parse first.
     */
    private String downcnt;
    private List<String> image;
    private String img_land;
    private List<TypeBean> type;
    private List<FineLabelBean> fine_label;
    private String finetag;
    private String label;
    private String diy_tag;
    private int classify;
    private String down_url;
    /**
     * The discount and rate fields are primitive floats that read 0 when absent, so 0 can mean
     * either unset or a real zero.
     */
    private float discount;
    private float first_discount;
    private float rate;
    private float first_rate;
    private float mem_rate;
    /**
     * is_bt and is_stopgame are ints, not booleans, and the class gives their values no meaning of
     * its own.
     */
    private int is_bt;
    private int is_stopgame;
    private int gift_cnt;
    private List<GiftListItem> gift;
    private List<String> h5Type;
    private List<StartServerInfo> serlist;
    /**
     * Reuses the news row type of NewsListBean, so these items share its fields and its h5game
     * setter.
     */
    private List<NewsListBean.DataBean.ListBean> news_list;
    private String welfare;
    private String rebate_description;
    private String welfare_activity;
    private String vip_description;
    private String condition;
    /**
     * This is the only double among the rate values, and mixing it with the float fields widens
     * them to double.
     */
    private double mem_promotion_rate;
    private String mem_promote_des;
    /**
     * The count is a String here, unlike the int counts kept by the list wrappers.
     */
    private String count;

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    public String getSize() {
        return size;
    }

    public String getOneword() {
        return oneword;
    }

    public String getDesc() {
        return desc;
    }

    public String getDowncnt() {
        return downcnt;
    }

    public List<String> getImage() {
        return image;
    }

    public String getImg_land() {
        return img_land;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public List<FineLabelBean> getFine_label() {
        return fine_label;
    }

    public String getFinetag() {
        return finetag;
    }

    public String getLabel() {
        return label;
    }

    public String getDiy_tag() {
        return diy_tag;
    }

    public int getClassify() {
        return classify;
    }

    public String getDown_url() {
        return down_url;
    }

    public float getDiscount() {
        return discount;
    }

    public float getFirst_discount() {
        return first_discount;
    }

    public float getRate() {
        return rate;
    }

    public float getFirst_rate() {
        return first_rate;
    }

    public float getMem_rate() {
        return mem_rate;
    }

    public int getIs_bt() {
        return is_bt;
    }

    public int getIs_stopgame() {
        return is_stopgame;
    }

    public int getGift_cnt() {
        return gift_cnt;
    }

    public List<GiftListItem> getGift() {
        return gift;
    }

    public List<String> getH5Type() {
        return h5Type;
    }

    public List<StartServerInfo> getSerlist() {
        return serlist;
    }

    public List<NewsListBean.DataBean.ListBean> getNews_list() {
        return news_list;
    }

    public String getWelfare() {
        return welfare;
    }

    public String getRebate_description() {
        return rebate_description;
    }

    public String getWelfare_activity() {
        return welfare_activity;
    }

    public String getVip_description() {
        return vip_description;
    }

    public String getCondition() {
        return condition;
    }

    public double getMem_promotion_rate() {
        return mem_promotion_rate;
    }

    public String getMem_promote_des() {
        return mem_promote_des;
    }

    public String getCount() {
        return count;
    }

    /**
     * A label with its text and two colour strings kept exactly as given; any parsing of the
     * colours is left to the caller.
     */
    public static class FineLabelBean {

        private String text;
        private String bg_color;
        private String font_color;

        public String getText() {
            return text;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getFont_color() {
            return font_color;
        }
    }
}
