/*
 * Collects the values of a certification form (images, name, phone, wechat, zhifubao fields,
 * height, weight, city, signature and chosen labels) through setters only; the class has no
 * getters.
 */
package com.live.livesmile.local_model;

import com.live.livesmile.bean.java_class.UserLabelBean;

import java.util.List;

public class CertificationInformationModel {
    private List<EditInfoImageModel> imagepath;
    private String name;
    private String phone;
    private String wechat;
    private String zhifubao;
    private String zhifubaoName;
    /**
     * Height and weight are kept as strings, so no numeric range is checked here.
     */
    private String height;
    private String weight;
    private String city;
    private String signature;
    private List<UserLabelBean.LabelLibBean> labelId;

    /**
     * Stores the caller's list reference itself, so later changes to that list show through this
     * object; setLabelId behaves the same way.
     */
    public void setImagepath(List<EditInfoImageModel> imagepath) {
        this.imagepath = imagepath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public void setZhifubao(String zhifubao) {
        this.zhifubao = zhifubao;
    }

    public void setZhifubaoName(String zhifubaoName) {
        this.zhifubaoName = zhifubaoName;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setLabelId(List<UserLabelBean.LabelLibBean> labelId) {
        this.labelId = labelId;
    }
}
