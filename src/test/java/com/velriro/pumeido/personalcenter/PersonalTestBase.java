package com.velriro.pumeido.personalcenter;

import android.view.View;

import com.google.gson.JsonObject;
import com.velriro.pumeido.AppTestBase;

import org.robolectric.annotation.Config;

/**
 * Steps shared by the personal-centre tests: records put straight into the server's store (as the
 * back office would), and finding views by their text. A tall screen lets the lists lay out all
 * their rows.
 */
@Config(qualifiers = "h1600dp")
abstract class PersonalTestBase extends AppTestBase {

    /** A new account on the server, logged in on the app. */
    protected JsonObject signUpMe() {
        me = signUp("13800138000");
        return server.store.find("users", "user_id", me.getUser_id());
    }

    /** The item view of the list at the position, once the list has laid it out, else null. */
    protected static View row(View list, int position) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder holder =
                ((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** How many items the list's adapter holds, -1 without one. */
    protected static int count(View list) {
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = ((androidx.recyclerview.widget.RecyclerView) list).getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

}
