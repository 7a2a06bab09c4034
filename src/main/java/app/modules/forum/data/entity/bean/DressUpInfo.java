package app.modules.forum.data.entity.bean;

import com.torvenix.pellanix.forum.bean.FrameImage;
import com.torvenix.pellanix.forum.bean.TitleInfo;

import java.util.ArrayList;

/** 个性装扮页的用户信息：头像、头像挂件和佩戴的头衔。 */
public class DressUpInfo {
    public User user;

    public static class User {
        public String new_head_url;
        public FrameImage user_head_frame;
        public ArrayList<TitleInfo> list_title_img;
    }
}
