/*
 * Holds a server response with a status code, a message and a DataDTO payload of settings. These
 * include package name, upgrade and forced-upgrade prompts, ad switches and timings, media type
 * and a list of promoted apps. The classes only hold values and apply no rules of their own. The
 * DataDTO constructor and setMumaData are the only members that choose values. A PrefUtils flag
 * can force media_type to 2 when the object is built in code.
 */
package com.cytato.hdvideodownloadermp4.entity;

import com.cytato.hdvideodownloadermp4.base.Base_App;

import util.PrefUtils;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FirstInfo {
    private Integer status;
    private String msg;
    private DataDTO data;
    /**
     * All three values are stored as given; status is a boxed Integer, so it can be null as well
     * as any number.
     */
    public FirstInfo(Integer status, String msg, DataDTO data) {
        this.status = status;
        this.msg = msg;
        this.data = data;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getStatus() {
        return status;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public static class DataDTO {
        /**
         * The JSON key is "package", which is a reserved word in Java, so Gson maps it onto
         * packageName through this annotation.
         */
        @SerializedName("package")
        private String packageName;
        /**
         * The int flags and timings below start at 0 unless the constructor, a setter or
         * deserialization gives them a value.
         */
        private int promotion;
        private int upgrade;
        private String upgrade_message;
        private int mandatory_up;
        private String mandatory_content;
        private int ad_banner_time;
        private int ad_open_time;
        private int ad_inter_time;
        private String prompt_content;
        private int prompt_type;
        private int ad_inter;
        private int media_type;
        private int ad_open;
        private int ad_banner;
        private int ad_native;
        private int ad_reward;
        private int ad_review;
        private int reward_time;
        private int inter_refresh_time;
        private int home_ad_ani;
        /**
         * The list of promoted apps; it stays null until set, so callers must check for null
         * before looping over it.
         */
        private List<TuiInfo> promotion_list;

        /**
         * Builds a local default payload. If the stored "MUMA" boolean is true, media_type becomes
         * 2 whatever mediaType is. For example, mediaType 1 with the flag off gives 1, and with
         * the flag on gives 2. When the preference is missing the default is false, so the
         * argument is kept.
         */
        public DataDTO(int mediaType, int adReview) {
            media_type = PrefUtils.getBoolean(Base_App.getInstance(), "MUMA", false) ? 2 : mediaType;
            ad_review = adReview;
            // Five ad switches get fixed values: banner is 2 and the others are 1; all timing
            // fields are left at 0.
            ad_inter = 1;
            ad_open = 1;
            ad_banner = 2;
            ad_native = 1;
            ad_reward = 1;
        }


        public int getAd_banner() {
            return ad_banner;
        }

        public int getAd_banner_time() {
            return ad_banner_time;
        }

        public int getAd_inter() {
            return ad_inter;
        }

        public int getAd_inter_time() {
            return ad_inter_time;
        }

        public int getAd_native() {
            return ad_native;
        }

        public int getAd_open() {
            return ad_open;
        }

        public int getAd_open_time() {
            return ad_open_time;
        }

        public int getAd_review() {
            return ad_review;
        }

        public int getAd_reward() {
            return ad_reward;
        }

        public int getHome_ad_ani() {
            return home_ad_ani;
        }

        public int getInter_refresh_time() {
            return inter_refresh_time;
        }

        public String getMandatory_content() {
            return mandatory_content;
        }

        public int getMandatory_up() {
            return mandatory_up;
        }

        public int getMedia_type() {
            return media_type;
        }

        public String getPackageName() {
            return packageName;
        }

        public int getPromotion() {
            return promotion;
        }

        public List<TuiInfo> getPromotion_list() {
            return promotion_list;
        }

        public String getPrompt_content() {
            return prompt_content;
        }

        public int getPrompt_type() {
            return prompt_type;
        }

        public int getReward_time() {
            return reward_time;
        }

        public int getUpgrade() {
            return upgrade;
        }

        public String getUpgrade_message() {
            return upgrade_message;
        }

        public void setAd_banner(int ad_banner) {
            this.ad_banner = ad_banner;
        }

        public void setAd_banner_time(int ad_banner_time) {
            this.ad_banner_time = ad_banner_time;
        }

        public void setAd_inter(int ad_inter) {
            this.ad_inter = ad_inter;
        }

        public void setAd_inter_time(int ad_inter_time) {
            this.ad_inter_time = ad_inter_time;
        }

        public void setAd_native(int ad_native) {
            this.ad_native = ad_native;
        }

        public void setAd_open(int ad_open) {
            this.ad_open = ad_open;
        }

        public void setAd_open_time(int ad_open_time) {
            this.ad_open_time = ad_open_time;
        }

        public void setAd_review(int ad_review) {
            this.ad_review = ad_review;
        }

        public void setAd_reward(int ad_reward) {
            this.ad_reward = ad_reward;
        }

        public void setHome_ad_ani(int home_ad_ani) {
            this.home_ad_ani = home_ad_ani;
        }

        public void setInter_refresh_time(int inter_refresh_time) {
            this.inter_refresh_time = inter_refresh_time;
        }

        public void setMandatory_content(String mandatory_content) {
            this.mandatory_content = mandatory_content;
        }

        public void setMandatory_up(int mandatory_up) {
            this.mandatory_up = mandatory_up;
        }

        public void setMedia_type(int media_type) {
            this.media_type = media_type;
        }

        /**
         * Overwrites the same seven fields the constructor sets, using fixed values. It differs
         * from the constructor in two ways: ad_review becomes 1 instead of the given argument, and
         * ad_banner becomes 1 instead of 2. Other fields, such as timings, package name and
         * prompts, keep whatever they already hold.
         */
        public void setMumaData() {
            this.media_type = 2;
            this.ad_review = 1;
            this.ad_inter = 1;
            this.ad_open = 1;
            this.ad_banner = 1;
            this.ad_native = 1;
            this.ad_reward = 1;
        }
        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setPromotion(int promotion) {
            this.promotion = promotion;
        }

        public void setPromotion_list(List<TuiInfo> promotion_list) {
            this.promotion_list = promotion_list;
        }

        public void setPrompt_content(String prompt_content) {
            this.prompt_content = prompt_content;
        }

        public void setPrompt_type(int prompt_type) {
            this.prompt_type = prompt_type;
        }

        public void setReward_time(int reward_time) {
            this.reward_time = reward_time;
        }

        public void setUpgrade(int upgrade) {
            this.upgrade = upgrade;
        }

        public void setUpgrade_message(String upgrade_message) {
            this.upgrade_message = upgrade_message;
        }

        /**
         * One entry of promotion_list, made of an app name, an icon string and a package name, all
         * nullable and set only through setters or deserialization.
         */
        public static class TuiInfo {
            private String appname;
            private String icon;
            private String packagename;

            public String getAppname() {
                return appname;
            }

            public String getIcon() {
                return icon;
            }

            public String getPackagename() {
                return packagename;
            }

            public void setAppname(String appname) {
                this.appname = appname;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setPackagename(String packagename) {
                this.packagename = packagename;
            }
        }
    }
}
