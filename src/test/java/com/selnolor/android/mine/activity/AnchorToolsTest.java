package com.selnolor.android.mine.activity;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.selnolor.android.R;
import com.selnolor.android.mine.login.MineTestSupport;
import com.selnolor.android.mine.login.service.LoginService;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AnchorToolsTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = StandInServer.start();
        MineTestSupport.useStandInServer();
        MineTestSupport.waitFor(MineTestSupport.loginByPassword("13800000001", "abc123456").get()::isFinishing);
        // The screens read the anchor's room from the user info, which the login fetches after it closes.
        MineTestSupport.waitFor(() -> LoginService.getUser() != null);
    }

    @After
    public void tearDown() {
        MineTestSupport.closeDialogs();
        server.stop();
    }

    /** Room management: a user found by nickname becomes a manager of the anchor's room; revoked from the search, they can be added again. */
    @Test
    public void addRoomManager() {
        RoomManageActivity manage = Robolectric.buildActivity(RoomManageActivity.class).setup().get();
        manage.findViewById(R.id.tv_room_attendant).performClick();
        RoomAttendantActivity managers = Robolectric.buildActivity(RoomAttendantActivity.class,
                MineTestSupport.started(RoomAttendantActivity.class)).setup().get();
        MineTestSupport.waitShows(managers, "您还没有添加房管哦，快去添加吧~");
        EditText search = managers.findViewById(R.id.edit_search);
        search.setText("老李");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MineTestSupport.waitShows(managers, "篮球老李");
        managers.findViewById(R.id.tv_add_state).performClick();
        MineTestSupport.waitFor(() -> !server.store().find("roomManagers", "userId", 2).isEmpty());
        assertEquals(1001, server.store().first("roomManagers", "userId", 2).getIntValue("roomId"));

        // revoked from the search row, the user is found again as one to add
        MineTestSupport.waitShows(managers, "撤销");
        managers.findViewById(R.id.tv_add_state).performClick();
        MineTestSupport.clickDialogButton("确定");
        MineTestSupport.waitShows(managers, "未搜索到用户~");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MineTestSupport.waitShows(managers, "添加");
    }

    /** Banned users: a user found by nickname is banned in the room, then the ban is lifted from the list; the room's fans list the anchor's fans only. */
    @Test
    public void bannedUsersAndFans() {
        RoomManageActivity manage = Robolectric.buildActivity(RoomManageActivity.class).setup().get();
        manage.findViewById(R.id.tv_banned_user).performClick();
        BannedUserActivity bans = Robolectric.buildActivity(BannedUserActivity.class,
                MineTestSupport.started(BannedUserActivity.class)).setup().get();
        MineTestSupport.waitShows(bans, "您还没有禁言用户哦~");
        EditText search = bans.findViewById(R.id.edit_search);
        search.setText("老李");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        MineTestSupport.waitShows(bans, "篮球老李");
        bans.findViewById(R.id.tv_add_state).performClick();
        MineTestSupport.waitShows(bans, "解禁");
        assertEquals(1001, server.store().first("roomBans", "userId", 2).getIntValue("roomId"));

        manage.findViewById(R.id.tv_banned_user).performClick();
        BannedUserActivity list = Robolectric.buildActivity(BannedUserActivity.class,
                MineTestSupport.started(BannedUserActivity.class)).setup().get();
        MineTestSupport.waitShows(list, "篮球老李");
        list.findViewById(R.id.tv_lift_the_ban).performClick();
        MineTestSupport.clickDialogButton("确定");
        MineTestSupport.waitFor(() -> server.store().find("roomBans", "userId", 2).isEmpty());

        server.store().insert("follows", Map.of("userId", 2, "targetId", 1, "type", 1));
        manage.findViewById(R.id.tv_my_fans).performClick();
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class, MineTestSupport.started(MyFansActivity.class)).setup().get();
        MineTestSupport.waitShows(fans, "篮球老李");
        assertEquals(2, MineTestSupport.all(fans.getWindow().getDecorView(), RecyclerView.class).get(0).getAdapter().getItemCount());
    }

    /** Lifting the only ban in the list leaves no count behind: the list shows it is empty. */
    @Test
    public void liftLastBan() {
        server.store().insert("roomBans", Map.of("roomId", 1001, "userId", 2, "nickName", "篮球老李"));
        BannedUserActivity list = Robolectric.buildActivity(BannedUserActivity.class).setup().get();
        MineTestSupport.waitShows(list, "篮球老李");
        list.findViewById(R.id.tv_lift_the_ban).performClick();
        MineTestSupport.clickDialogButton("确定");
        MineTestSupport.waitShows(list, "您还没有禁言用户哦~");
    }

    /** Live history (today's lives by default) and horn history list the anchor's records. */
    @Test
    public void liveAndHornHistory() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        server.store().insert("liveHistory", Map.of("userId", 1, "title", "英超焦点战", "leagueName", "英超", "matchType", 1,
                "homeName", "主队", "awayName", "客队", "startTime", today + " 20:00:00", "endTime", today + " 22:00:00"));
        server.store().insert("horns", Map.of("userId", 1, "content", "今晚八点开播", "createTime", today + " 19:00:00"));

        LiveHistoryActivity lives = Robolectric.buildActivity(LiveHistoryActivity.class).setup().get();
        MineTestSupport.waitShows(lives, "英超焦点战");
        VoiceHistoryActivity horns = Robolectric.buildActivity(VoiceHistoryActivity.class).setup().get();
        MineTestSupport.waitShows(horns, "今晚八点开播");
    }

    /** Query tapped again while the first load is on its way: each live is listed once. */
    @Test
    public void liveHistoryQueriedTwice() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        server.store().insert("liveHistory", Map.of("userId", 1, "title", "英超焦点战", "leagueName", "英超", "matchType", 1,
                "homeName", "主队", "awayName", "客队", "startTime", today + " 20:00:00", "endTime", today + " 22:00:00"));
        LiveHistoryActivity lives = Robolectric.buildActivity(LiveHistoryActivity.class).setup().get();
        // two quick taps, both answered after the second
        lives.onViewClicked(lives.findViewById(R.id.tv_query));
        lives.onViewClicked(lives.findViewById(R.id.tv_query));
        MineTestSupport.waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, MineTestSupport.all(lives.getWindow().getDecorView(), RecyclerView.class).get(0).getAdapter().getItemCount());
    }
}
