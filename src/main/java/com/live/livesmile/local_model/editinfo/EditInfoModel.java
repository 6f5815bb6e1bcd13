/*
 * Describes one row of an edit-info list. The type field picks between a header row, which carries
 * imageList, and a normal row, which carries a NormalModel. The constructor takes both, so the one
 * the row does not use may be passed as null. NormalModel holds a field id from the ID_ constants,
 * its label, the current result text and its color. It also holds a change flag and, for tag rows,
 * the chosen labels.
 */
package com.live.livesmile.local_model.editinfo;

import android.support.annotation.IntDef;

import com.live.livesmile.bean.java_class.UserLabelBean;
import com.live.livesmile.local_model.EditInfoImageModel;

import java.util.ArrayList;

public class EditInfoModel {



    /**
     * Field ids run from 0 to 8 and the row types below start at 9, so an id and a type never
     * share a value.
     */
    public  static final int ID_NAME = 0;
    public  static final int ID_PHONE = 1;
    public  static final int ID_WECHAT = 2;
    public  static final int ID_ZHIFUBAO = 3;
    public  static final int ID_HEIGHT = 4;
    public  static final int ID_WEIGHT = 5;
    public  static final int ID_CITY = 6;
    public  static final int ID_SIGNATURE = 7;
    public  static final int ID_TAG = 8;

    /**
     * IntDef lets lint flag a modelId outside these nine constants. It has no effect at runtime,
     * so any int is still accepted.
     */
    @IntDef({ID_NAME, ID_PHONE, ID_WECHAT, ID_ZHIFUBAO, ID_HEIGHT, ID_WEIGHT, ID_CITY,ID_SIGNATURE,ID_TAG})
    public @interface ID_EDIT_INFO {
    }


    public  static final int TYPE_HEADER = 9;
    public  static final int TYPE_NORMAL = 10;

    @IntDef({TYPE_HEADER,TYPE_NORMAL})
    public @interface TYPE_EDIT_INFO {
    }


    /**
     * Only the field carries the annotation. The constructor and setType take plain ints, so lint
     * does not check the values passed through them.
     */
    @TYPE_EDIT_INFO
    private int type;
    private ArrayList<EditInfoImageModel> imageList;
    private NormalModel normalModel;

    public EditInfoModel(int type, ArrayList<EditInfoImageModel> imageList, NormalModel normalModel) {
        this.type = type;
        this.imageList = imageList;
        this.normalModel = normalModel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<EditInfoImageModel> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<EditInfoImageModel> imageList) {
        this.imageList = imageList;
    }

    public NormalModel getNormalModel() {
        return normalModel;
    }

    public void setNormalModel(NormalModel normalModel) {
        this.normalModel = normalModel;
    }

    /**
     * It is static, so it can be built without an EditInfoModel instance.
     */
    public static class NormalModel {
        @EditInfoModel.ID_EDIT_INFO
        private int modelId;
        private String name;
        private String result;
        private int resultColor;
        //true：更新
        private boolean isChange ;
        //如果是标签 需要封装选择的标签进去
        private ArrayList<UserLabelBean.LabelLibBean> selectedLabelList;

        /**
         * Leaves isChange false and selectedLabelList null. Tag rows need setSelectedLabelList
         * afterwards, and code that reads the list must allow for null.
         */
        public NormalModel(int modelId, String name, String result, int resultColor) {
            this.modelId = modelId;
            this.name = name;
            this.result = result;
            this.resultColor = resultColor;
        }


        public boolean isChange() {
            return isChange;
        }

        public void setChange(boolean change) {
            isChange = change;
        }

        public ArrayList<UserLabelBean.LabelLibBean> getSelectedLabelList() {
            return selectedLabelList;
        }

        public void setSelectedLabelList(ArrayList<UserLabelBean.LabelLibBean> selectedLabelList) {
            this.selectedLabelList = selectedLabelList;
        }

        public int getModelId() {
            return modelId;
        }

        public void setModelId(int modelId) {
            this.modelId = modelId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getResultColor() {
            return resultColor;
        }

        public void setResultColor(int resultColor) {
            this.resultColor = resultColor;
        }

    }

}
