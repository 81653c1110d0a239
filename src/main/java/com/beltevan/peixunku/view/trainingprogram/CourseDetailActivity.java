/*
 * Shows a training project screen with edit, save and delete actions in the title bar and at the
 * bottom. Edit opens NewTrianActivity on top of this screen without passing any extras. Save and
 * delete each open a confirmation dialog built by the same steps from the item_caogao layout
 * inside an AlertDialog2. Both buttons in the delete dialog and the cancel button in the save
 * dialog dismiss the dialog and close this activity. Confirming a save opens CourseZxingActivity
 * first and then closes this one.
 */
package com.beltevan.peixunku.view.trainingprogram;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltevan.peixunku.R;
import com.beltevan.peixunku.tools.AlertDialog2;
import com.beltevan.peixunku.view.BaseActivity;

public class CourseDetailActivity extends BaseActivity {

    @Bind(R.id.bar_left_button)
    ImageButton barLeftButton;
    @Bind(R.id.bar_right_button)
    TextView barRightButton;
    @Bind(R.id.bar_right_ivbutton2)
    ImageButton barRightIvbutton2;
    @Bind(R.id.bar_title)
    TextView barTitle;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.tv_deletet)
    TextView tvDeletet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        intail();
    }

    private void intail() {
        // setTouch comes from BaseActivity and is applied to the two bottom action views.
        setTouch(tvDeletet);
        setTouch(tvSave);
        barRightButton.setText("编辑");
    }

    @OnClick({R.id.bar_left_button, R.id.tv_save, R.id.tv_deletet, R.id.bar_right_button})
    public void onmClick(View view) {
        switch (view.getId()) {
            case R.id.bar_left_button:
                finish();
                break;
            case R.id.tv_save:
                saveDialog("此项目是否保存");

                break;
            case R.id.tv_deletet:
                deleteDialog("是否删除此项目");
                break;
            case R.id.bar_right_button:
                // This activity stays underneath, so pressing back in NewTrianActivity returns
                // here.
                startActivity(new Intent(CourseDetailActivity.this, NewTrianActivity.class));
                break;
        }
    }

    /**
     * 删除
     */
    private void deleteDialog(String s) {
        // Builds the delete confirmation; s becomes the dialog's message text.
        final LayoutInflater inflater = LayoutInflater.from(CourseDetailActivity.this);
        // Inflating with a null parent drops the layout's root layout params, so the dialog's
        // width comes from the WRAP_CONTENT passed to builder.
        View newPlanDialog = inflater.inflate(R.layout.item_caogao, null);
        TextView tv_cancel, tv_sure;

        TextView tv_content;
        tv_cancel = (TextView) newPlanDialog.findViewById(R.id
                .tv_cancel);
        tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);

        tv_content = (TextView) newPlanDialog.findViewById(R.id.tv_content);
        tv_content.setText(s);
        final AlertDialog2 alertDialog2 = new AlertDialog2(CourseDetailActivity.this);
        alertDialog2.builder(ViewGroup.LayoutParams.WRAP_CONTENT).setCancelable(true).setView(newPlanDialog).show();

        // The listeners are attached after show() returns; both run on the UI thread, so they are
        // in place before any tap can be handled.
        tv_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The dialog is dismissed before finish so its window is not left on an activity
                // that is closing.
                alertDialog2.dismiss();
                finish();
            }
        });
        // Cancel also closes the screen, so either button ends this activity.
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
                finish();
            }
        });
    }

    /**
     * 保存
     */
    private void saveDialog(String s) {
        // Built the same way as deleteDialog; only the message and the confirm action differ.
        final LayoutInflater inflater = LayoutInflater.from(CourseDetailActivity.this);
        View newPlanDialog = inflater.inflate(R.layout.item_caogao, null);
        TextView tv_cancel, tv_sure;

        TextView tv_content;
        tv_cancel = (TextView) newPlanDialog.findViewById(R.id
                .tv_cancel);
        tv_sure = (TextView) newPlanDialog.findViewById(R.id.tv_sure);

        tv_content = (TextView) newPlanDialog.findViewById(R.id.tv_content);
        tv_content.setText(s);
        final AlertDialog2 alertDialog2 = new AlertDialog2(CourseDetailActivity.this);
        alertDialog2.builder(ViewGroup.LayoutParams.WRAP_CONTENT).setCancelable(true).setView(newPlanDialog).show();

        tv_sure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
                // Starting the next screen before finish means CourseZxingActivity takes this
                // activity's place in the back stack.
                startActivity(new Intent(CourseDetailActivity.this,CourseZxingActivity.class));
                finish();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Declining the save closes this screen without opening CourseZxingActivity.
                alertDialog2.dismiss();
                finish();
            }
        });
    }
}
