/*
 * Binds each User row of an identity-choice list: the identity string picks both the label text
 * and the icon shown in the row's tv_identity and iv_identity views.
 */
package com.sybetra.music.training.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sybetra.music.training.R;
import com.sybetra.music.training.login.bean.User;

public class IdentityChooseAdapter extends BaseQuickAdapter<User, BaseViewHolder> {

    public IdentityChooseAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The identity is matched as text against student, teacher and manager; any other value,
     * including null, sets neither view, so the row keeps whatever it showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, User item) {
        switch (String.valueOf(item.getIdentity())) {
            // 学生
            case "student":
                helper.setText(R.id.tv_identity, "我是学生");
                helper.setImageResource(R.id.iv_identity, R.drawable.ic_chose_identify_student);
                break;

            // 老师
            case "teacher":
                helper.setText(R.id.tv_identity, "我是教师");
                helper.setImageResource(R.id.iv_identity, R.drawable.ic_chose_identify_teacher);
                break;

            // 管理员
            case "manager":
                helper.setText(R.id.tv_identity, "我是管理员");
                helper.setImageResource(R.id.iv_identity, R.drawable.ic_chose_identify_teacher);
                break;
        }
    }
}
