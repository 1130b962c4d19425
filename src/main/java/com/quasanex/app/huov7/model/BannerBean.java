/*
 * Nested holder for a banner response. data holds two image slides (and_app_jxslide,
 * and_app_zkslide) and two text slides (texthome, texttask), each a list of entries. Image entries
 * reuse every AdImage field through an empty subclass; text entries carry content, type, url and
 * target. No field has a setter or an initial value, so any of them reads as null if nothing
 * filled it.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class BannerBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private AndAppSlideBean and_app_jxslide;
        private AndAppSlideBean and_app_zkslide;
        private AndAppTextAdSlideBean texthome;
        private AndAppTextAdSlideBean texttask;

        public AndAppSlideBean getAnd_app_jxslide() {
            return and_app_jxslide;
        }

        public AndAppSlideBean getAnd_app_zkslide() {
            return and_app_zkslide;
        }

        public AndAppTextAdSlideBean getTexthome() {
            return texthome;
        }

        public AndAppTextAdSlideBean getTexttask() {
            return texttask;
        }

        public static class AndAppSlideBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * The banner shows these entries through NetImageHolderView, a holder of AdImage, so an
             * entry is an AdImage (type, url, target, image).
             */
            public static class ListBean extends AdImage {
            }
        }

        public static class AndAppTextAdSlideBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Text entries do not extend AdImage. They carry content in place of an image and have
             * no name, type_name or target_id.
             */
            public static class ListBean {

                private String content;
                private String type;
                private String url;
                private String target;

                public String getContent() {
                    return content;
                }

                public String getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public String getTarget() {
                    return target;
                }
            }
        }
    }
}
