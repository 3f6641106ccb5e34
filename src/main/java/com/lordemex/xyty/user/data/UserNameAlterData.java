package com.lordemex.xyty.user.data;

/** Whether the nickname may still be changed, and the notice when not. */
public class UserNameAlterData {

    private boolean updatedNickname;
    private String updateNicknamePrompt;

    public boolean isUpdatedNickname() {
        return updatedNickname;
    }

    public String getUpdateNicknamePrompt() {
        return updateNicknamePrompt;
    }
}
