package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/** Reads and taps the rows of a ListView through its adapter, and reads a screen's text. */
final class Rows {
    private Rows() {
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    static void clickRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
