/*
 * Drives an edit-profile form as a RecyclerView. Row 0 is a header grid of images, and rows 1 to 9
 * hold the name, phone, wechat, zhifubao, height, weight, city, signature and tag fields,
 * addressed by fixed indexes throughout. Tapping a field opens an edit screen, opens a city popup,
 * or does nothing. The hosting screen must forward its onActivityResult here so the returned value
 * lands in the matching row. The value given to setType decides header loading, arrow visibility,
 * which rows open an editor, and which fields getModel puts into the submitted
 * CertificationInformationModel.
 */
package com.live.livesmile.ui.adapter.editinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.common.base.Strings;
import com.jalnonix.utils.view_util.EDLog;
import com.live.livesmile.R;
import com.live.livesmile.bean.java_class.UserLabelBean;
import com.live.livesmile.databinding.HeaderEditInfoBinding;
import com.live.livesmile.databinding.ItemEditInfoBinding;
import com.live.livesmile.enu.AnnotatonEnum;
import com.live.livesmile.local_model.CertificationInformationModel;
import com.live.livesmile.local_model.EditDetailsModel1;
import com.live.livesmile.local_model.EditDetailsWechatAndAliModel;
import com.live.livesmile.local_model.editinfo.EditInfoModel;
import com.live.livesmile.ui.activity.edit.EditDetailActivity1;
import com.live.livesmile.ui.activity.edit.EditDetailActivity2;
import com.live.livesmile.ui.activity.edit.EditLabelActivity;
import com.live.livesmile.utils.ModelUtils;
import com.live.livesmile.utils.PositionPop;
import com.live.livesmile.utils.ShapeUtils;
import com.live.livesmile.view.decoration.GridSpacingDecoration;
import com.live.livesmile.view.position.CityPickView;

import java.util.ArrayList;
import java.util.List;

public class EditInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Request code for the label editor, which onActivityResult handles apart from the field-id
     * request codes.
     */
    public static final int REQUEST_CODE_LABEL = 10;
    /**
     * Single extra key under which edit screens return a string, a label list or an account model.
     */
    public static final String BACK_DATA = "back_data";
    private Context context;
    private List<EditInfoModel> modelList;
    /**
     * Created on the first header bind and then kept. getModel reads its images, so the header row
     * must have been bound before getModel is called.
     */
    private HeaderEditImageAdapter headerAdapter;

    @AnnotatonEnum.EDIT_INFO_TYPE
    private int type;

    /**
     * Passed to the label editor as the current selection and replaced as a whole by
     * setSelectedLabels.
     */
    private ArrayList<UserLabelBean.LabelLibBean> selectedLabels;
    /**
     * Holds the last account model returned for the zhifubao row, which is also stored in the
     * ModelUtils singleton.
     */
    private EditDetailsWechatAndAliModel alipayModel;

    public void setSelectedLabels(ArrayList<UserLabelBean.LabelLibBean> selectLabelBeanList) {
        this.selectedLabels = selectLabelBeanList;
    }

    public EditInfoAdapter(Context context) {
        this.context = context;
        modelList = new ArrayList<>();
        selectedLabels = new ArrayList<>();
    }


    public void setType(@AnnotatonEnum.EDIT_INFO_TYPE int type) {
        this.type = type;
    }

    /**
     * Maps the request code, which is the edited row's field id, to a fixed row index and writes
     * the returned value into that row.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            String content = data.getStringExtra(BACK_DATA);
            // The same key is read as a string, a label list and a parcelable model, and the
            // method goes on if any one of them is present.
            ArrayList<UserLabelBean.LabelLibBean> selectedLabelBeanList = data.getParcelableArrayListExtra(BACK_DATA);
            alipayModel = data.getParcelableExtra(BACK_DATA);

            // Without any returned value the rows stay untouched and nothing is redrawn.
            if (null != selectedLabelBeanList || !TextUtils.isEmpty(content) || null != alipayModel) {

                int position = 0;
                if (resultCode == Activity.RESULT_OK) {
                    switch (requestCode) {
                        // For example, requestCode ID_HEIGHT with RESULT_OK and content "175"
                        // selects position 5, so row 5 shows "175" in the result colour and is
                        // flagged as changed for getModel.
                        case EditInfoModel.ID_NAME:
                            position = 1;
                            break;
                        case EditInfoModel.ID_PHONE:
                            position = 2;
                            break;
                        case EditInfoModel.ID_WECHAT:
                            position = 3;
                            break;
                        case EditInfoModel.ID_ZHIFUBAO:
                            position = 4;
                            break;
                        case EditInfoModel.ID_HEIGHT:
                            position = 5;
                            break;
                        case EditInfoModel.ID_WEIGHT:
                            position = 6;
                            break;
                        case EditInfoModel.ID_SIGNATURE:
                            position = 8;
                            break;
                        case EditInfoModel.ID_TAG:
                            position = 9;
                            break;
                        case REQUEST_CODE_LABEL:
                            // An empty or missing label list leaves the previous selection in row
                            // 9.
                            if (null != selectedLabelBeanList && selectedLabelBeanList.size() > 0) {
                                modelList.get(9).getNormalModel().setSelectedLabelList(selectedLabelBeanList);
                            }
                            break;
                    }
                    // Label results were already handled in the switch, and every other code
                    // writes its content into the chosen row.
                    if (requestCode != REQUEST_CODE_LABEL) {
                        if (position != 4) {
                            modelList.get(position).getNormalModel().setResult(content);
                            modelList.get(position).getNormalModel().setResultColor(Color.parseColor("#848487"));
                            modelList.get(position).getNormalModel().setChange(true);
                        } else {
                            //保存支付宝账号信息
                            ModelUtils.getInstance().setModel(alipayModel);
                            // Row 4 shows the account number from the returned model, and the
                            // model stored above later supplies zhifubaoName in getModel.
                            modelList.get(position).getNormalModel().setResult(alipayModel.getNumber());
                            modelList.get(position).getNormalModel().setResultColor(Color.parseColor("#848487"));
                            modelList.get(position).getNormalModel().setChange(true);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * An empty list clears the form and redraws it, and a non-empty list replaces all rows, which
     * must follow the fixed index layout.
     */
    public void setData(List<EditInfoModel> modelList) {
        this.modelList.clear();
        if (modelList != null) {
            if (modelList.size() > 0) {
                this.modelList.addAll(modelList);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The model's own type chooses between the header layout and the field layout in
        // onCreateViewHolder.
        return modelList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == EditInfoModel.TYPE_HEADER) {

            // A null parent leaves the header without layout params, so it gets full-width params,
            // and field rows get none here.
            View headerView = LayoutInflater.from(context).inflate(R.layout.header_edit_info, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            headerView.setLayoutParams(params);
            holder = new HeaderViewHolder(headerView);

        } else {
            View normalView = LayoutInflater.from(context).inflate(R.layout.item_edit_info, null);
            holder = new NormalViewHolder(normalView);

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EditInfoModel editInfoModel = modelList.get(position);
        if (getItemViewType(position) == EditInfoModel.TYPE_HEADER) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // A new four-column manager is set on every header bind.
            GridLayoutManager manager = new GridLayoutManager(context, 4);
            headerHolder.headerBinding.recyclerHeader.setLayoutManager(manager);
            // Adding the decoration only when none exists stops spacing from stacking each time
            // the header is bound again.
            if (headerHolder.headerBinding.recyclerHeader.getItemDecorationCount() == 0)
                headerHolder.headerBinding.recyclerHeader.addItemDecoration(new GridSpacingDecoration(4, 8, false));
            if (headerAdapter == null) {
                headerAdapter = new HeaderEditImageAdapter(context);
                headerHolder.headerBinding.recyclerHeader.setAdapter(headerAdapter);
            }
            // Only type 2 fills the grid from the model's image list, and other types leave the
            // header adapter's contents unchanged.
            if (type == 2) {
                headerAdapter.setData(editInfoModel.getImageList());
            }
        } else {
            EditInfoModel.NormalModel normalModel = editInfoModel.getNormalModel();
            NormalViewHolder normalHolder = (NormalViewHolder) holder;
            normalHolder.normalBinding.tvName.setText(Strings.nullToEmpty(normalModel.getName()));
            normalHolder.normalBinding.tvResult.setText(Strings.nullToEmpty(normalModel.getResult()));
            normalHolder.normalBinding.tvResult.setTextColor(normalModel.getResultColor());
            // The listener captures this row's models, so after recycling a tap still edits the
            // row currently bound.
            normalHolder.normalBinding.rlResult.setOnClickListener(view -> {

                jump2Page(normalModel, editInfoModel);
            });
            // Resets the row to show the result text and hide both labels, so a holder recycled
            // from row 9 does not keep its label views.
            setDiff(normalHolder);
            if (type == 2) {
                // In type 2, rows 2 to 4 open no editor from jump2Page, so their arrow is hidden.
                // Other types leave the arrow as the holder last had it.
                if (position == 2 || position == 3 || position == 4) {
                    normalHolder.normalBinding.ivArrow.setVisibility(View.INVISIBLE);
                } else {
                    normalHolder.normalBinding.ivArrow.setVisibility(View.VISIBLE);
                }
            }

            // Row 9 shows up to the first two selected labels in place of result text, and further
            // labels are not displayed. With a single label, label 2 stays hidden because setDiff
            // ran earlier.
            if (position == 9) {
                normalHolder.normalBinding.tvResult.setVisibility(View.GONE);
                ArrayList<UserLabelBean.LabelLibBean> selectedLabelList = normalModel.getSelectedLabelList();

                if (null != selectedLabelList && selectedLabelList.size() > 0) {
                    for (int i = 0; i < selectedLabelList.size(); i++) {
                        if (i == 0) {
                            normalHolder.normalBinding.tvLabel1.setText(selectedLabelList.get(0).getName());
                            normalHolder.normalBinding.tvLabel1.setVisibility(View.VISIBLE);
                            ShapeUtils.setShapeBg(normalHolder.normalBinding.tvLabel1, selectedLabelList.get(0).getSelected());
                        }
                        if (i == 1) {
                            normalHolder.normalBinding.tvLabel2.setText(selectedLabelList.get(1).getName());
                            normalHolder.normalBinding.tvLabel2.setVisibility(View.VISIBLE);
                            ShapeUtils.setShapeBg(normalHolder.normalBinding.tvLabel2, selectedLabelList.get(1).getSelected());
                        }
                    }
                } else {
                    // With no labels, the row falls back to showing the result text.
                    setDiff(normalHolder);
                }
            }
        }
    }

    private void setDiff(NormalViewHolder normalHolder) {
        normalHolder.normalBinding.tvResult.setVisibility(View.VISIBLE);
        normalHolder.normalBinding.tvLabel1.setVisibility(View.GONE);
        normalHolder.normalBinding.tvLabel2.setVisibility(View.GONE);
    }


    private void jump2Page(EditInfoModel.NormalModel normalModel, EditInfoModel editInfoModel) {


        // ID_PHONE has no case, so tapping the phone row does nothing. The wechat and zhifubao
        // rows open an editor only when type is 1.
        switch (normalModel.getModelId()) {
            case EditInfoModel.ID_NAME:
                EditDetailActivity1.start(context, new EditDetailsModel1(EditInfoModel.ID_NAME, editInfoModel.getNormalModel().getResult()));
                break;
            case EditInfoModel.ID_WECHAT:
                if (type == 1) {
                    EditDetailActivity2.start(context, new EditDetailsModel1(EditInfoModel.ID_WECHAT, editInfoModel.getNormalModel().getResult()));
                }

                break;
            case EditInfoModel.ID_ZHIFUBAO:
                if (type == 1) {
                    EditDetailActivity2.start(context, new EditDetailsModel1(EditInfoModel.ID_ZHIFUBAO, editInfoModel.getNormalModel().getResult()));
                }
                break;
            case EditInfoModel.ID_HEIGHT:
                EditDetailActivity1.start(context, new EditDetailsModel1(EditInfoModel.ID_HEIGHT, editInfoModel.getNormalModel().getResult()));
                break;
            case EditInfoModel.ID_WEIGHT:
                EditDetailActivity1.start(context, new EditDetailsModel1(EditInfoModel.ID_WEIGHT, editInfoModel.getNormalModel().getResult()));
                break;

            case EditInfoModel.ID_CITY:
                // City is picked in a popup, not an edit screen, and the choice is written
                // straight into row 7 without going through onActivityResult.
                showCityPop();
                break;
            case EditInfoModel.ID_SIGNATURE:
                EditDetailActivity1.start(context, new EditDetailsModel1(EditInfoModel.ID_SIGNATURE, editInfoModel.getNormalModel().getResult()));
                break;
            case EditInfoModel.ID_TAG:
                // Both branches come back through onActivityResult with REQUEST_CODE_LABEL and
                // differ only in the last argument.
                if (type == 2) {
                    EditLabelActivity.startForResult(context, REQUEST_CODE_LABEL, selectedLabels, 0);
                } else {
                    EditLabelActivity.startForResult(context, REQUEST_CODE_LABEL, selectedLabels, 2);
                }
                break;
        }
    }

    private void showCityPop() {
        PositionPop.show(context, new CityPickView.SelectCityListener() {
            @Override
            public void provinceCity(String province, String cityName) {
                EDLog.i("=========province: " + province + "   cityName : " + cityName);
                // Falls back to the province when the listener gives an empty city name.
                if (TextUtils.isEmpty(cityName)) {
                    modelList.get(7).getNormalModel().setResult(province);
                } else {
                    modelList.get(7).getNormalModel().setResult(cityName);
                }
                // Marks row 7 as changed so that getModel includes the city for types other than
                // 2.
                modelList.get(7).getNormalModel().setResultColor(Color.parseColor("#848487"));
                modelList.get(7).getNormalModel().setChange(true);
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return modelList == null ? 0 : modelList.size();
    }

    /**
     * Builds the submission from the header adapter's images and rows 1 to 9, so modelList must
     * hold all ten rows. Name, phone and labels are copied for every type.
     */
    public CertificationInformationModel getModel() {
        CertificationInformationModel model = new CertificationInformationModel();
        model.setImagepath(headerAdapter.getData());
        model.setName(modelList.get(1).getNormalModel().getResult());
        model.setPhone(modelList.get(2).getNormalModel().getResult());

        if (type == 2) {
            // In type 2 every field is copied, changed or not.
            model.setWechat(modelList.get(3).getNormalModel().getResult());
            model.setZhifubao(modelList.get(4).getNormalModel().getResult());
            // zhifubaoName comes from the model that onActivityResult stored in ModelUtils, not
            // from any row.
            model.setZhifubaoName(ModelUtils.getInstance().getModel().getName());

            model.setHeight(modelList.get(5).getNormalModel().getResult());
            model.setWeight(modelList.get(6).getNormalModel().getResult());
            model.setCity(modelList.get(7).getNormalModel().getResult());
            model.setSignature(modelList.get(8).getNormalModel().getResult());
        } else {//只提交修改过的字段
            if (modelList.get(3).getNormalModel().isChange()) {
                model.setWechat(modelList.get(3).getNormalModel().getResult());
            }
            if (modelList.get(4).getNormalModel().isChange()) {
                model.setZhifubao(modelList.get(4).getNormalModel().getResult());
                model.setZhifubaoName(ModelUtils.getInstance().getModel().getName());
            }
            if (modelList.get(5).getNormalModel().isChange()) {
                model.setHeight(modelList.get(5).getNormalModel().getResult());
            }
            if (modelList.get(6).getNormalModel().isChange()) {
                model.setWeight(modelList.get(6).getNormalModel().getResult());
            }
            if (modelList.get(7).getNormalModel().isChange()) {
                model.setCity(modelList.get(7).getNormalModel().getResult());
            }
            if (modelList.get(8).getNormalModel().isChange()) {
                model.setSignature(modelList.get(8).getNormalModel().getResult());
            }
        }

        // The label ids come from row 9's selected list, which onActivityResult updates with
        // REQUEST_CODE_LABEL results.
        model.setLabelId(modelList.get(9).getNormalModel().getSelectedLabelList());
        return model;
    }

    /**
     * Holds the binding of item_edit_info, with the name, result, arrow and two label views that
     * onBindViewHolder toggles.
     */
    static class NormalViewHolder extends RecyclerView.ViewHolder {

        ItemEditInfoBinding normalBinding;

        NormalViewHolder(View itemView) {
            super(itemView);
            normalBinding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Holds the binding of header_edit_info, whose inner grid receives the HeaderEditImageAdapter.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        HeaderEditInfoBinding headerBinding;

        HeaderViewHolder(View itemView) {
            super(itemView);
            headerBinding = DataBindingUtil.bind(itemView);
        }
    }
}
