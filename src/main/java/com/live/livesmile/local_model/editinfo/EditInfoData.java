/*
 * Groups the data for one edit-info entry: an int position, a list of EditInfoImageModel images
 * and a Label. The outer object has no setters. Its Label is partly mutable: value, level, the
 * selected flag and the list of LabelLibBean options can change after construction, while id and
 * name stay fixed.
 */
package com.live.livesmile.local_model.editinfo;

import com.live.livesmile.bean.java_class.UserLabelBean;
import com.live.livesmile.local_model.EditInfoImageModel;

import java.util.ArrayList;

public class EditInfoData {
    private int position;
    private ArrayList<EditInfoImageModel> images;
    private Label label;

    public EditInfoData(int position, ArrayList<EditInfoImageModel> images, Label label) {
        this.position = position;
        // The list is stored by reference, not copied, so later changes by the caller show through
        // getImages.
        this.images = images;
        this.label = label;
    }

    public int getPosition() {
        return position;
    }

    public ArrayList<EditInfoImageModel> getImages() {
        return images;
    }

    public Label getLabel() {
        return label;
    }


    /**
     * selected starts false and labels stays null until setLabels is called, so callers of
     * getLabels must handle null.
     */
    public static class Label {
        private int id;
        private String name;
        private String value;
        private int level;
        private ArrayList<UserLabelBean.LabelLibBean> labels;
        private boolean selected;

        /**
         * name and value are both Strings in adjacent parameters, so swapping them still compiles.
         * The order is id, name, value, level.
         */
        public Label(int id, String name,String value,  int level) {
            this.id = id;
            this.name = name;
            this.value = value;
            this.level = level;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public ArrayList<UserLabelBean.LabelLibBean> getLabels() {
            return labels;
        }

        public void setLabels(ArrayList<UserLabelBean.LabelLibBean> labels) {
            this.labels = labels;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }
}
