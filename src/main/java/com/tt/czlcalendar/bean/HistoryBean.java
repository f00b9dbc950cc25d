/*
 * Mirrors a JSON reply of code, msg and result.list, where each ListBean supplies the title and
 * lsdate that HistoryAdapter displays.
 */
package com.tt.czlcalendar.bean;

import java.util.List;

public class HistoryBean {

    public int code;
    public String msg;
    public Result result;

    @Override
    public String toString() {
        // result prints as Result's default Object text, since Result does not override toString.
        return "HistoryBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", result=" + result +
                '}';
    }

    public static class Result {
        public List<ListBean> list;
    }

    public static class ListBean {
        public String title;
        public String lsdate;

        @Override
        public String toString() {
            return "ListBean{" +
                    "title='" + title + '\'' +
                    ", lsdate='" + lsdate + '\'' +
                    '}';
        }
    }
}
