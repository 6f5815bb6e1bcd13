/*
 * Keeps the set of module ids that should show a red dot as a HashMap<Integer, Boolean>, stored
 * under key "10000" through the app's SpHelper. Ids are added from server JSON and removed one at
 * a time. A list can also prune the stored set to the ids it names, and a lookup tells whether an
 * id is stored. Each method reads the map afresh, changes it and writes it back, so the stored map
 * is the only shared state. An absent or unreadable map is treated as holding no ids.
 */
package com.live.livesmile.utils;

import com.google.gson.Gson;
import com.jalnonix.utils.sp_helper.SpHelper;
import com.live.livesmile.bean.java_class.custom_notif_bean.PushMeRedPointBean;
import com.live.livesmile.helper.AppHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 红点管理类，存储或删除模块 到Sp中
 */
public class RedPointStore {

    /**
     * 存储服务端接口返回的，指定需要显示红点的模块id列表
     * @param data 服务端返回的带红点提示的数据
     */
    public static void saveRedPointModules(String data) {
        SpHelper spHelper = AppHelper.getSpHelper();
        HashMap<Integer, Boolean> sp_red_point;
        try {
            // Any failure while reading the stored map counts as no map, so a new one is started
            // below.
            sp_red_point = spHelper.get("10000", HashMap.class);
        } catch (Exception e) {
            sp_red_point = null;
        }
        if (sp_red_point == null) {
            sp_red_point = new HashMap<>();
        }
        PushMeRedPointBean pushMeRedPointBean = new Gson().fromJson(data, PushMeRedPointBean.class);
        // Nothing is written when the JSON parses to null, has no data, or lists no ids. In those
        // cases the stored map stays as it was.
        if (sp_red_point != null && pushMeRedPointBean != null && pushMeRedPointBean.getData() != null && pushMeRedPointBean.getData().getModule_id().size() != 0) {
            for (int index = 0; index < pushMeRedPointBean.getData().getModule_id().size(); index++) {
                sp_red_point.put(pushMeRedPointBean.getData().getModule_id().get(index), true);
                // The map is written back after each id is added, and existing ids stay. Saving
                // ids 3 and 5 onto a stored map holding 1 gives {1, 3, 5}, all true.
                spHelper.put("10000", sp_red_point);
            }
        }
    }


    /**
     * 删除指定模块的红点的显示
     * @param module_id 指定的模块id
     */
    public static void removeRedPointModule(int module_id) {
        SpHelper spHelper = AppHelper.getSpHelper();
        HashMap<Integer, Boolean> sp_red_point;
        try {
            sp_red_point = spHelper.get("10000", HashMap.class);
        } catch (Exception e) {
            sp_red_point = null;
        }
        if (sp_red_point != null) {
            sp_red_point.remove(module_id);
        }
        if (sp_red_point != null) {
            // An empty map is cleared from storage rather than saved. Removing id 3 from {3}
            // leaves no key at all.
            if (sp_red_point.size() == 0) {
                spHelper.clear("10000");
            } else {
                spHelper.put("10000", sp_red_point);
            }
        } else {
            spHelper.clear("10000");
        }
    }



    /** 保留指定集合中的模块id的红点显示
     * 用途：用于需要显示小红点的地方，重新组织小红点的显示集合
     * @param new_red_point_modules 指定集合中的模块id
     */
    public static void retainRedPointModules(ArrayList<Integer> new_red_point_modules) {
        HashMap<Integer, Boolean> sp_red_point_hash = null;
        SpHelper spHelper = AppHelper.getSpHelper();
        try {
            sp_red_point_hash = spHelper.get("10000", HashMap.class);
        } catch (Exception e) {
            sp_red_point_hash = null;
        }
        // With no stored map, nothing is written, since there is nothing to keep.
        if (sp_red_point_hash != null) {
            HashMap<Integer, Boolean> temp_red_point_hash = new HashMap<>();
            // Only ids that are both in the list and already stored survive. With stored {1, 2, 3}
            // and list [2, 4], the saved map becomes {2}.
            for (int index = 0; index < new_red_point_modules.size(); index++) {
                if (sp_red_point_hash.get(new_red_point_modules.get(index)) != null) {
                    temp_red_point_hash.put(new_red_point_modules.get(index), true);
                }
            }
            // The pruned map is saved even when it is empty, whereas removeRedPointModule clears
            // the key in that case.
            spHelper.put("10000", temp_red_point_hash);
        }
    }


    /**
     *判断指定的模块id 是否需要显示红点
     * @param module_id 指定的模块id
     * @return true：需要显示红点     false：不需要显示红点
     */
    public static boolean hasRedPointModule(int module_id) {
        SpHelper spHelper = AppHelper.getSpHelper();
        HashMap<Integer, Boolean> sp_red_point;
        try {
            sp_red_point = spHelper.get("10000", HashMap.class);
        } catch (Exception e) {
            return false;
        }
        if (sp_red_point == null) {
            return false;
        }
        // Only the presence of the key matters; the stored Boolean value itself is not checked.
        return sp_red_point.get(module_id) != null;
    }
}
