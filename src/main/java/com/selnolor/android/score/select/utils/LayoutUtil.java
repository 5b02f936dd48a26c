/*
 * Static helpers that attach a linear, grid or staggered-grid layout manager to a RecyclerView in
 * a chosen orientation. Linear and grid managers are created with the application context from
 * MyApp instead of the view's own context. The staggered grid has a fixed span count of 2. Each
 * call replaces whatever layout manager the RecyclerView had before.
 */
package com.selnolor.android.score.select.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.selnolor.android.activity.main.MyApp;

public class LayoutUtil {


    public static void setLinearLayoutHorizontal(RecyclerView recyclerView){
        // MyApp.getContext() supplies the context, so these helpers work without access to an
        // Activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApp.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public static void setLinearLayoutVertical(RecyclerView recyclerView){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApp.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public static void setGridLayoutVertical(RecyclerView recyclerView){
        // Without a span argument, the grid uses 3 columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApp.getContext(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public static void setGridLayoutVertical(RecyclerView recyclerView, int span){
        // GridLayoutManager rejects a span below 1 with an IllegalArgumentException.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApp.getContext(), span);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public static void setGridLayoutHorizontal(RecyclerView recyclerView){
        // In a horizontal grid, 3 is the number of rows, and items fill each column top to bottom
        // before scrolling sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApp.getContext(), 3);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public static void setGridLayoutHorizontal(RecyclerView recyclerView, int span){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApp.getContext(), span);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public static void setStaggeredGridLayoutHorizontal(RecyclerView recyclerView){
        // The constructor's vertical orientation is overwritten on the next line, so the 2 spans
        // become rows that scroll horizontally.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, GridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }

    public static void setStaggeredGridLayoutVertical(RecyclerView recyclerView){
        // Uses 2 columns that scroll vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, GridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
    }
}
