// Stand-in for ScrollablePanel: a FrameLayout showing the PanelAdapter's rows x columns: a vertical
// RecyclerView of rows (each row the cells of its columns side by side) inside a horizontal scroller.
package com.kelin.scrollablepanel.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's panel, which keeps its first row and first column fixed while the other
 * cells scroll beneath them, this stub has no fixed headers: every row and column scrolls
 * together, sideways in the HorizontalScrollView and up and down in the RecyclerView.
 */
public class ScrollablePanel extends FrameLayout {
    private final RecyclerView recyclerView;
    private PanelAdapter panelAdapter;
    private final RowAdapter rowAdapter = new RowAdapter();

    public ScrollablePanel(Context context) {
        this(context, null);
    }

    public ScrollablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.setFillViewport(true);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(rowAdapter);
        scroller.addView(recyclerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPanelAdapter(PanelAdapter panelAdapter) {
        this.panelAdapter = panelAdapter;
        rowAdapter.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        rowAdapter.notifyDataSetChanged();
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final List<RecyclerView.ViewHolder> cells = new ArrayList<>();
        final List<Integer> types = new ArrayList<>();

        RowHolder(LinearLayout row) {
            super(row);
            this.row = row;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RowHolder> {
        @Override
        public int getItemCount() {
            return panelAdapter == null ? 0 : panelAdapter.getRowCount();
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            int columns = panelAdapter.getColumnCount();
            for (int column = 0; column < columns; column++) {
                int type = panelAdapter.getItemViewType(position, column);
                if (column >= holder.cells.size() || holder.types.get(column) != type) {
                    RecyclerView.ViewHolder cell = panelAdapter.onCreateViewHolder(holder.row, type);
                    if (column < holder.cells.size()) {
                        holder.row.removeViewAt(column);
                        holder.cells.set(column, cell);
                        holder.types.set(column, type);
                    } else {
                        holder.cells.add(cell);
                        holder.types.add(type);
                    }
                    holder.row.addView(cell.itemView, column);
                }
                panelAdapter.onBindViewHolder(holder.cells.get(column), position, column);
            }
            while (holder.cells.size() > columns) {
                int last = holder.cells.size() - 1;
                holder.row.removeViewAt(last);
                holder.cells.remove(last);
                holder.types.remove(last);
            }
        }
    }
}
