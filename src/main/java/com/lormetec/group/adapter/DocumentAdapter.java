/*
 * Shows documents in a RecyclerView, one row per Document, and picks each row's icon, title and
 * action button from the document's numeric type. The host fills the public list through add and
 * clear, and must tell the adapter about the change itself. Binding reads the document at its
 * position. The action button reads it again at click time and either shares it (type 3) or, when
 * the host is a DownloadActivity, asks that activity to download it by path and name.
 */
package com.lormetec.group.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormetec.group.R;
import com.lormetec.group.activity.DownloadActivity;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.AdapterDocumentBinding;
import com.lormetec.group.model.Document;

import java.util.ArrayList;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.MyViewHolder> {

    /**
     * List order is display order; both binding and the click handler index into it by adapter
     * position.
     */
    public final List<Document> documents = new ArrayList<>();
    /**
     * Inflates rows, scopes Glide loads and receives click actions; the download path works only
     * when this is a DownloadActivity.
     */
    public final Activity activity;

    public DocumentAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(AdapterDocumentBinding
                .inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Document document = documents.get(position);
        // Type 3 gets a video-file icon and a share action, and type 2 gets a PDF icon. Type 1
        // loads its path through Glide. Each branch sets its own text and action icon. A load still
        // pending for the document this row showed before is cancelled first.
        Glide.with(activity).clear(holder.binding.imageView);
        if (document.getType() == 3) {

            holder.binding.imageViewDownload.setImageResource(R.drawable.ic_share);
            holder.binding.imageView.setImageResource(R.drawable.ic_video_file);
            holder.binding.textView.setText(document.getName());

        } else if (document.getType() == 2) {

            holder.binding.imageView.setImageResource(R.drawable.ic_pdf);
            holder.binding.textView.setText(document.getName());
            holder.binding.imageViewDownload.setImageResource(R.drawable.ic_download);

        } else if (document.getType() == 1) {
            // The logo shows while the image loads and if the load fails; the URL comes from
            // Utility.getGlideURL, built from the document path.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo);
            Glide.with(activity)
                    .load(Utility.getGlideURL(document.getPath(), activity))
                    .apply(options)
                    .into(holder.binding.imageView);

            holder.binding.textView.setText(document.getName());
            holder.binding.imageViewDownload.setImageResource(R.drawable.ic_download);
        }
    }

    @Override
    public int getItemCount() {
        return documents.size();
    }

    public void add(Document document) {
        documents.add(document);
    }

    public void clear() {
        documents.clear();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public final AdapterDocumentBinding binding;

        public MyViewHolder(@NonNull AdapterDocumentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The listener is set once per holder, so it looks up the document at click time
            // rather than capturing one.
            binding.imageViewDownload.setOnClickListener(view -> {

                int position = getAdapterPosition();
                Document document = documents.get(position);
                // Type 3 shares, which matches the share icon set at bind. Types 1 and 2 and any
                // other type go to download, and with any other host activity the tap does
                // nothing.
                if (document.getType() == 3) {
                    Utility.share(activity, document.getPath(), document.getName());

                } else if (activity instanceof DownloadActivity) {
                    ((DownloadActivity) activity)
                            .startDownload(document.getPath(), document.getName());
                }
            });
        }
    }
}
