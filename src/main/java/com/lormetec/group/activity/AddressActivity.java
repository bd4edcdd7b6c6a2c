/*
 * Manages the user's saved addresses. refresh fetches the list from the address endpoint and
 * rebuilds the adapter; an inline form block adds or updates an entry through add-update-address;
 * rows can be deleted after confirmation; and buttonSave sends the chosen address to
 * select-default-address, closing the screen on success. buttonAdd's tag is the state shared
 * between the form's entry points: onEdit sets it to an id and openAddAddress clears it, so one
 * handler both creates and updates. The form block's visibility is also shared: the refresh
 * callback hides it, and back closes it before leaving.
 */
package com.lormetec.group.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import com.lormetec.group.R;
import com.lormetec.group.adapter.AddressAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.Login;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.SqLite;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityAddressBinding;
import com.lormetec.group.model.Address;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AddressAdapter rows call back into onEdit, onChange and onDelete here.
 */
public class AddressActivity extends BaseActivity implements AddressAdapter.AddressListener {
    public ActivityAddressBinding binding;
    /**
     * Replaced by a new instance on each successful refresh that contains an address array, so it
     * stays null until the first such reply.
     */
    public AddressAdapter addressAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar,true);
        // The form and the empty view both start hidden; the refresh callback decides which to
        // show.
        binding.linearLayoutAddressBlock.setVisibility(View.GONE);
        binding.linearLayoutEmpty.setVisibility(View.GONE);

        binding.buttonAdd.setOnClickListener(v -> {
            String address= binding.editTextAddress.getText().toString();

            String landmark= binding.editTextLandmark.getText().toString();
            String name= binding.editTextName.getText().toString();
            String mobile= binding.editTextMobile.getText().toString();
            // Each radio button carries its address type in its tag, parsed as an int; this runs
            // before validation, on every tap.
            int type= Integer.parseInt(findViewById(binding.radioGroup.getCheckedRadioButtonId()).getTag().toString());
            Data data= new Data();
            // Checks run in the order address, name, mobile, and only the first failure is shown;
            // for example, an empty address and an empty name give only the address message.
            // Landmark may be empty.
            if(address.equals("")){
                Utility.show(this,Utility.pleaseCheck(this,R.string.address));
            }else if(name.equals("")){
                Utility.show(this,Utility.pleaseCheck(this,R.string.name));
            }else if(!Utility.checkNumber(mobile)){
                Utility.show(this,Utility.pleaseCheck(this,R.string.mobile_number));
            }else{
                // onEdit sets this tag and openAddAddress clears it, so an id is sent only when
                // editing an existing address.
                if(binding.buttonAdd.getTag()!=null){
                    data.put("id",binding.buttonAdd.getTag().toString());
                }
                data.put("address",address);
                data.put("landmark",landmark);
                data.put("name",name);
                data.put("mobile",mobile);
                data.put("type",type);
                new SoftProtocol(this, (response, key) -> {
                    try {
                        JSONObject jsonObject= new JSONObject(response);
                        // optBoolean gives false for a missing status, so only an explicit true
                        // reloads the list. The reload also closes the form, and the message shows
                        // either way.
                        if(jsonObject.optBoolean("status")){
                            refresh();
                        }
                        Utility.show(this,jsonObject.optString("message"));
                    }catch (JSONException e){
                        Utility.show(this,e);
                    }
                },1,data.toString(),getString(R.string.please_wait)).start("add-update-address");
            }
        });

        // Both add buttons and the menu action open the same blank form.
        binding.buttonAddAddress.setOnClickListener(view -> openAddAddress());
        binding.buttonAddAddress1.setOnClickListener(view -> openAddAddress());

        binding.buttonSave.setOnClickListener(view -> {
            Data data= new Data();
            // An id of 0 means no address is chosen, as before the first list arrives.
            long id= addressAdapter == null ? 0 : addressAdapter.getId();
            if(id==0){
                Utility.show(this,Utility.pleaseSelect(this,R.string.address));
            }else{
                data.put("id",id);
                new SoftProtocol(this, (response, key) -> {
                    try{
                        JSONObject jsonObject= new JSONObject(response);
                        // The message shows before the status check; only a true status closes the
                        // screen.
                        Utility.show(this,jsonObject.optString("message"));
                        if(jsonObject.optBoolean("status")){
                            finish();
                        }
                    }catch (JSONException e){
                        Utility.show(this,e);
                    }
                },1,data.toString(),getString(R.string.please_wait)).start("select-default-address");
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, which is how the list
        // first loads.
        refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu,menu);
        MenuItem item= menu.findItem(R.id.itemAdd);
        item.setVisible(true);
        View view= item.getActionView();
        // An itemAdd without an action view stops here with an AssertionError rather than failing
        // later in findViewById.
        if(view == null)throw new AssertionError();
        Button button= view.findViewById(R.id.button);
        // Without a button, the item still shows but gets no click handler here.
        if(button != null){
            button.setOnClickListener(v -> openAddAddress());
            button.setText(R.string.add_new_address);
        }
        return true;
    }

    public final void refresh(){
        new SoftProtocol(this, (response, key) -> {
            try{
                // Any open form closes as soon as a reply arrives, whatever its status, so a
                // successful add or update returns the user to the list.
                if(binding.linearLayoutAddressBlock.getVisibility() == View.VISIBLE){
                    binding.linearLayoutAddressBlock.setVisibility(View.GONE);
                }
                JSONObject jsonObject= new JSONObject(response);
                if(jsonObject.getBoolean("status")){

                    // A true status without an address key counts as empty: the empty view is
                    // shown and the previous adapter is left attached.
                    if(jsonObject.has("address")){
                        binding.linearLayoutEmpty.setVisibility(View.GONE);
                        JSONArray jsonArray= jsonObject.getJSONArray("address");
                        ArrayList<Address> addresses= new ArrayList<>();
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject object= jsonArray.getJSONObject(i);
                            // The reply carries the mobile under number, while the form sends it
                            // as mobile.
                            Address address= new Address(
                                    object.getLong("address_id")
                                    ,object.getString("address")
                                    ,object.getString("landmark")
                                    ,object.getString("name")
                                    ,object.getString("number"),object.getInt("address_type")
                            );
                            addresses.add(address);
                        }
                        // The reply's top-level id is passed to the adapter with the list;
                        // buttonSave later reads the current choice back through getId.
                        addressAdapter = new AddressAdapter(addresses,this,this,jsonObject.getLong("id"));
                        binding.recyclerView.setAdapter(addressAdapter);
                    }else{
                        binding.linearLayoutEmpty.setVisibility(View.VISIBLE);
                    }

                }else {
                    binding.linearLayoutEmpty.setVisibility(View.VISIBLE);
                    Utility.show(this,jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                // A malformed reply also shows the empty view, and entries parsed before the error
                // are dropped, because the adapter is built only after the loop.
                binding.linearLayoutEmpty.setVisibility(View.VISIBLE);
                Utility.show(this,e.getMessage());
            }

        },1,null, getString(R.string.please_wait))
                .start("address");
    }

    public final void openAddAddress(){
         binding.linearLayoutAddressBlock.setVisibility(View.VISIBLE);


         // Name and mobile are prefilled from the stored login; address and landmark are cleared
         // and the first type is checked.
         Login login= SqLite.newInstance(this).getLogin();
         binding.editTextName.setText(login.getName());
         binding.editTextMobile.setText(login.getMobile());
         binding.editTextAddress.setText("");
         binding.editTextLandmark.setText("");
         ((RadioButton)binding.radioGroup.getChildAt(0)).setChecked(true);
         binding.buttonAdd.setTag(null);
         binding.buttonAdd.setText(R.string.add);
    }

    @Override
    public void onEdit(Address address) {
        binding.linearLayoutAddressBlock.setVisibility(View.VISIBLE);
        binding.editTextName.setText(address.getName());
        binding.editTextMobile.setText(address.getMobile());
        binding.editTextLandmark.setText(address.getLandmark());
        binding.editTextAddress.setText(address.getAddress());
        // Type 1 checks the first button and any other value checks the second, matching the tags
        // buttonAdd reads back.
        if(address.getType() == 1){
            ((RadioButton)binding.radioGroup.getChildAt(0)).setChecked(true);
        }else{
            ((RadioButton)binding.radioGroup.getChildAt(1)).setChecked(true);
        }
        // The tag and the label change together, so the button reads update whenever an id will be
        // sent.
        binding.buttonAdd.setTag(address.getId());
        binding.buttonAdd.setText(R.string.update);
    }

    /**
     * Needs no handling because buttonSave asks the adapter for the choice when tapped.
     */
    @Override
    public void onChange(Address address) {}

    @Override
    public void onDelete(Address address) {
        // Deletion waits for confirmation; cancel only dismisses, and setCancelable lets back
        // dismiss the dialog as well.
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setTitle(R.string.are_you_sure);
        builder.setMessage(R.string.want_to_delete_this_address);
        builder.setNegativeButton(R.string.cancel,(dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton(R.string.delete,(dialog, which) -> {
            Data data= new Data();
            data.put("id",address.getId());
            new SoftProtocol(this, (response, key) -> {
                try {
                    JSONObject jsonObject= new JSONObject(response);
                    // getBoolean throws when status is missing; the catch below takes any
                    // Exception, not only JSONException, and shows it.
                    if(jsonObject.getBoolean("status")){
                        refresh();
                    }
                    Utility.show(this,jsonObject.getString("message"));
                } catch (Exception e){ Utility.show(this,e); }
            },1,data.toString(), getString(R.string.please_wait)).start("delete-address");
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // With the form open, back closes it and reloads the list instead of leaving; the next
        // press leaves the screen.
        if( binding.linearLayoutAddressBlock.getVisibility() == View.VISIBLE ) {
            binding.linearLayoutAddressBlock.setVisibility(View.GONE);
            refresh();
        }
        else {
            super.onBackPressed();
            finish();
        }
    }
}
