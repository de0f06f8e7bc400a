/*
 * Holds the question-type reply: a status and a list of top-level types. Each type has an id, a
 * name and at most one nested AskClass, which can hold one more. Each level is a single object
 * rather than a list, so a type carries one chain of children, not a tree.
 */
package com.bradatia.www.newApp.activity.bean;

import java.util.List;

/**
 * Question types of /ask/type, nested up to three levels.
 */
public class AskTypeBean {
    private int status;
    private List<DataBean> data;

    public int getStatus() { return status; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private int classid;
        private String ClassName;
        /**
         * One object, not a list: each level names at most one child, and an absent child stays
         * null.
         */
        private AskClassBeanX AskClass;

        public int getClassid() { return classid; }
        public String getClassName() { return ClassName; }
        public AskClassBeanX getAskClass() { return AskClass; }

        public static class AskClassBeanX {
            private int classid;
            private String ClassName;
            private AskClassBean AskClass;

            public int getClassid() { return classid; }
            public String getClassName() { return ClassName; }
            public AskClassBean getAskClass() { return AskClass; }

            /**
             * Has no AskClass field of its own, which is what stops the nesting at three.
             */
            public static class AskClassBean {
                private int classid;
                private String ClassName;

                public int getClassid() { return classid; }
                public String getClassName() { return ClassName; }
            }
        }
    }
}
