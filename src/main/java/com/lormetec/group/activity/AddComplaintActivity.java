/*
 * Lets the user file a complaint. Each resume fetches complaint categories from the
 * complaint-category endpoint into the adapter, and the submit button posts the chosen category
 * and text to add-complaint. categoryId is the state shared between choosing and submitting: it
 * starts at 0 and changes only through setCategoryId. Both requests go through SoftProtocol with a
 * callback that parses the JSON reply and shows either the server message or the parse error.
 */
package com.lormetec.group.activity;

import android.os.Bundle;
import android.util.Log;

import com.lormetec.group.R;
import com.lormetec.group.adapter.ComplaintTypeAdapter;
import com.lormetec.group.core.BaseActivity;
import com.lormetec.group.core.Data;
import com.lormetec.group.core.SoftProtocol;
import com.lormetec.group.core.Utility;
import com.lormetec.group.databinding.ActivityAddComplaintBinding;
import com.lormetec.group.model.ComplaintType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddComplaintActivity extends BaseActivity {
    public ActivityAddComplaintBinding binding;
    public ComplaintTypeAdapter complaintTypeAdapter;
    public long categoryId;

    /**
     * Stores the chosen category. Submit stays blocked until the value is positive.
     */
    public long setCategoryId(long id) {
        this.categoryId = id;
        return id;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddComplaintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbar(binding.appbar.toolbar,true);
        complaintTypeAdapter= new ComplaintTypeAdapter(this);
        // Starts with index -1 selected, before any category has loaded.
        complaintTypeAdapter.setSelectedItem(-1);
        binding.recyclerViewComplaint.setAdapter(complaintTypeAdapter);
        binding.buttonSubmit.setOnClickListener(view -> {
            // The checks run in order, so only the first failure is reported; for example,
            // category 5 with 12 characters typed shows the length message. length() counts
            // characters, and a request goes out only when both checks pass.
            if(categoryId<=0){
                Utility.show(this,Utility.pleaseSelect(this,R.string.complaint_category));
            }else if(binding.editTextComplaint.length()< 20){
                Utility.show(this,getString(R.string.complaint_should_not_be_less_than_20_words));
            }else{
                addComplaints();
            }
        });
    }

    @Override
    public void onResume() {
        // Reloading on every resume also refreshes the list after returning from another screen.
        getComplaints();
        super.onResume();
    }

    public void getComplaints(){
        new SoftProtocol(this, (response, key) -> {
            try{
                JSONObject jsonObject= new JSONObject(response);
                Log.e("response",response);
                // The adapter is cleared only on a true status, so a false status keeps the old
                // list and shows the server message. A missing key partway through the loop jumps
                // to the catch: entries added before it stay in the adapter, but
                // notifyDataSetChanged is not called.
                if(jsonObject.getBoolean("status")){
                    complaintTypeAdapter.clear();
                    JSONArray jsonArrayComplaintCategory= jsonObject.getJSONArray("complaint_category");
                    for(int i=0;i<jsonArrayComplaintCategory.length();i++) {
                        JSONObject jsonObject1= jsonArrayComplaintCategory.getJSONObject(i);
                        ComplaintType complaintType =
                                new ComplaintType(jsonObject1.getLong("complaint_category_id"),jsonObject1.getString("name"));

                        complaintTypeAdapter.add(complaintType);
                    }
                    complaintTypeAdapter.notifyDataSetChanged();
                }else {
                    Utility.show(this,jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this,e.getMessage());
            }
        },1,null, getString(R.string.please_wait)).start("complaint-category");
    }

    public void addComplaints(){
        Data data= new Data();
        // Sends the stored id under the same complaint_category_id key that the category list is
        // parsed with.
        data.put("complaint_category_id",categoryId);
        data.put("complaint",binding.editTextComplaint.getText().toString());
        new SoftProtocol(this, (response, key) -> {
            try{
                JSONObject jsonObject= new JSONObject(response);
                // Both branches show the server message and leave the screen open with its text
                // intact.
                if(jsonObject.getBoolean("status")){
                    Utility.show(this,jsonObject.getString("message"));
                }else{
                    Utility.show(this,jsonObject.getString("message"));
                }
            } catch (JSONException e) {
                Utility.show(this,e.getMessage());
            }
        },1,data.toString(), getString(R.string.please_wait)).start("add-complaint");
    }

}
