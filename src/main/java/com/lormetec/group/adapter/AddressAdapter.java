/*
 * Shows saved addresses as selectable cards and reports edit, delete and selection taps to the
 * host through AddressListener. The adapter keeps the selected address id in id, and
 * onBindViewHolder checks the radio button only on rows whose address id equals it. A radio tap
 * stores the new id, tells the listener, then rebinds every row so the old check clears. The list
 * is stored by reference, so the caller's list and this adapter share one set of data.
 */
package com.lormetec.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetec.group.R;
import com.lormetec.group.model.Address;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.MyViewHolder> {

    /**
     * Holds the reference given to the constructor, so changes the caller makes appear only after
     * a notify call on this adapter.
     */
    public final List<Address> addresses;
    public Context context;
    /**
     * Id of the selected address. It starts as the value passed in and is replaced on each radio
     * tap; a value that matches no address leaves every radio unchecked.
     */
    public long id;

    public AddressListener addressListener;

    public AddressAdapter(List<Address> addresses, Context context, AddressListener addressListener, long id) {
        this.addresses = addresses;
        this.context = context;
        this.addressListener = addressListener;
        this.id = id;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_address, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Address address = addresses.get(position);
        holder.textViewName.setText(address.getName());
        holder.textViewAddress.setText(address.getAddress().trim());
        // Landmark and mobile lines get a localized label joined to the value by " - ".
        holder.textViewLandmark.setText(String.format("%s - %s", context.getString(R.string.landmark), address.getLandmark()));
        holder.textViewMobile.setText(String.format("%s - %s", context.getString(R.string.mobile_number), address.getMobile()));
        // Type 1 shows the home label and 2 the work label; any other value, including 0 or a
        // negative one, falls back to other.
        if (address.getType() == 1) {
            holder.textViewType.setText(R.string.home);
        } else if (address.getType() == 2) {
            holder.textViewType.setText(R.string.work);
        } else {
            holder.textViewType.setText(R.string.other);
        }
        // Set on every bind because holders are recycled; skipping it would let a reused row keep
        // the previous row's check.
        holder.radioButton.setChecked(address.getId() == id);
    }

    public long getId() {
        return id;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView textViewType;
        public final TextView textViewName;
        public final TextView textViewAddress;
        public final TextView textViewLandmark;
        public final TextView textViewMobile;
        public final RadioButton radioButton;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            textViewType = itemView.findViewById(R.id.textViewType);
            textViewName = itemView.findViewById(R.id.textViewName);
            textViewAddress = itemView.findViewById(R.id.textViewAddress);
            textViewLandmark = itemView.findViewById(R.id.textViewLandmark);
            textViewMobile = itemView.findViewById(R.id.textViewMobile);

            Button buttonEdit = itemView.findViewById(R.id.buttonEdit);
            Button buttonDelete = itemView.findViewById(R.id.buttonDelete);
            radioButton = itemView.findViewById(R.id.radioButton);

            buttonEdit.setOnClickListener(this);
            buttonDelete.setOnClickListener(this);
            radioButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time rather than captured at bind, so the address
            // matches the row even after the list has shifted.
            Address address = addresses.get(getAdapterPosition());
            switch (v.getId()) {
                case R.id.buttonEdit:
                    addressListener.onEdit(address);
                    break;
                case R.id.buttonDelete:
                    addressListener.onDelete(address);
                    break;
                // The id is updated before the listener runs, so onChange sees getId() return the
                // new selection; the full refresh then unchecks the previously selected row.
                case R.id.radioButton:
                    id = address.getId();
                    addressListener.onChange(address);
                    notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * Implemented by the host screen. onEdit and onDelete only report the tap and leave any list
     * change and refresh to the host.
     */
    public interface AddressListener {
        void onEdit(Address address);

        void onDelete(Address address);

        void onChange(Address address);
    }
}
