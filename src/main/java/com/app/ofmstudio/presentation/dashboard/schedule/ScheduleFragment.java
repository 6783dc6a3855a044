/*
 * Shows a calendar and the active class slots of the chosen day, read from the schedule table
 * under a dd-MM-yyyy key, and lets a teacher add or delete slots. Every load goes through
 * checkIfEntryExistAlreadyInDB, which keeps one persistent listener on one day's node. When that
 * call gets a Schedule argument, the same callback also decides whether to write a slot. A write
 * replaces the day's whole slot map through saveSlot, and the listener then fires again to refresh
 * the list. mappedKey carries the slot key from the dialog or delete prompt to the callback and
 * saveSlot, and dsForRef holds the day being displayed.
 */
package com.app.ofmstudio.presentation.dashboard.schedule;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ofmstudio.OFMStudioApp;
import com.app.ofmstudio.R;
import com.app.ofmstudio.databinding.FragmentScheduleBinding;
import com.app.ofmstudio.models.HashedModel;
import com.app.ofmstudio.models.Schedule;
import com.app.ofmstudio.presentation.dashboard.schedule.adapter.MyRecyclerViewAdapter;
import com.app.ofmstudio.presentation.preferences.OfmPreferences;
import com.app.ofmstudio.utils.Constants;
import com.app.ofmstudio.utils.Utility;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ScheduleFragment extends Fragment implements MyRecyclerViewAdapter.ItemClickListener {

    private FragmentScheduleBinding binding;
    /**
     * Key in the fixed slot map of the slot being added or deleted; it is set to "none" once a
     * save starts.
     */
    private String mappedKey;
    /**
     * The dd-MM-yyyy key of the displayed day, used by the delete prompt to pick which day's node
     * to update.
     */
    String dsForRef="";
    private DatabaseReference slotsRef;
    private ValueEventListener slotsListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentScheduleBinding.inflate(inflater,container,false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize();
    }

    private void initialize() {
        binding.layHeader.tvTitle.setText("Classes Schedule");
        setUpCalendar();
        fetchCurrentDaySlots();
    }

    private void setUpCalendar(){

        // The selectable range runs from one month before today to three months after it.
        Calendar calendarMin = Calendar.getInstance();
        calendarMin.add(Calendar.MONTH, -1);
        Calendar calendarMax = Calendar.getInstance();
        calendarMax.add(Calendar.MONTH, 3);

        binding.cvLayout.setMinimumDate(calendarMin);
        binding.cvLayout.setMaximumDate(calendarMax);

        binding.cvLayout.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                // material-calendar-view 1.9.2 sets EventDay's enabled flag for days that are
                // disabled or outside min/max, so a day inside them has it cleared.
                if(!eventDay.isEnabled()){
                Date clickedDayDate= eventDay.getCalendar().getTime();
                showPopUp(clickedDayDate);

                }

            }
        });

    }

    private void fetchCurrentDaySlots(){
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        String timeFormatted = dateFormat.format(date);
        // Records today as the displayed day, so a delete made before any calendar tap targets
        // today's node.
        dsForRef=timeFormatted;
        Log.e("timeFormatted",""+timeFormatted);
        //fetch schedule for current day
        checkIfEntryExistAlreadyInDB(timeFormatted,null,false);
        setDisplayDateSlot(date.getTime());
    }

    private void setDisplayDateSlot(long timeMillis){
        String dateToBeDisplayed= Utility.getDate(timeMillis,"dd MMM yyyy");
        Log.e("dateToDisplay",""+dateToBeDisplayed);
        binding.tvSlots.setText(dateToBeDisplayed);
    }

    private void showPopUp(Date clickedDayDate) {

        // Uses the same dd-MM-yyyy pattern as fetchCurrentDaySlots, so calendar taps and the first
        // load address the same child keys.
        String dateSelected= Utility.getDate(clickedDayDate.getTime(),"dd-MM-yyyy");
        dsForRef=dateSelected;
        setDisplayDateSlot(clickedDayDate.getTime());
        checkIfEntryExistAlreadyInDB(dateSelected,null,false);
        // Only teachers reach the create dialog; for other users a tap just loads that day's
        // classes.
        if(OfmPreferences.getBoolean(getActivity(), "isTeacher"))
        {
            // All three checks must pass: the day is not a Friday or Saturday, it is not in an
            // earlier month, and it is not an earlier day of the current month.
            if(isEligibleDate(clickedDayDate.getDay()) && isCurrentOrLaterMonth(clickedDayDate) && checkForCurrentMonthPastDays(clickedDayDate)) {

                CustomDialogClass slotDialog = new CustomDialogClass(getActivity(),dateSelected);
                slotDialog.show();
            }else{
                Utility.showSnackBar(binding.getRoot(),"You can't create classes on selected date.");
            }
        }

    }
    private boolean checkForCurrentMonthPastDays(Date clickedDayDate){

        Calendar clicked = Calendar.getInstance();
        clicked.setTime(clickedDayDate);
        Calendar now = Calendar.getInstance();
        // days of a later month are never past days
        if (clicked.get(Calendar.YEAR) * 12 + clicked.get(Calendar.MONTH)
                > now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH))
            return true;

        String days=Utility.getDate(clickedDayDate.getTime(),"dd");
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd", Locale.getDefault());
        int currentDate = Integer.parseInt(dateFormat.format(date));


          // Same-month case: with today the 15th, the 15th and the 20th pass and the 10th fails.
          // Earlier months never get here, because isCurrentOrLaterMonth is checked first and the
          // && stops there.
          return  currentDate<=Integer.parseInt(days);


    }

    private boolean isCurrentOrLaterMonth(Date clickedDayDate){
        Date d = new Date();
        // The yyyyMM pattern turns each month into an integer that grows with time, so a plain >=
        // accepts the current month and later ones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        String currentDateOnly = sdf.format(d);
       return Integer.parseInt(sdf.format(clickedDayDate))>=Integer.parseInt(currentDateOnly);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The first load in initialize sets slotsRef, so it is not null here; detaching it keeps a
        // late callback from touching the nulled binding.
        slotsRef.removeEventListener(slotsListener);
        binding = null;
    }


    @Override
    public void onItemClick(View view, Schedule schedule) {

        // Only teachers can delete; a tap by anyone else does nothing.
        if(OfmPreferences.getBoolean(getActivity(), "isTeacher"))
        {
          showDeleteSlotPopUp(schedule);
        }

    }

    /**
     * A full-screen dialog with no title where a teacher picks one of the fixed slots for
     * dateSelected; Create hands the choice to the shared load-and-save path.
     */
    private class CustomDialogClass extends Dialog implements
            android.view.View.OnClickListener {

        public Activity mActivity;
        MaterialButton btCancel,btCreate;
        AutoCompleteTextView etSlot;
        public String dateSelected;

        private CustomDialogClass(Activity a,String dateSelected) {
            super(a);
            this.mActivity = a;
            this.dateSelected=dateSelected;

        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // requestWindowFeature has to come before setContentView, as Dialog requires;
            // setLayout stretches the window to fill the screen.
            getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            setContentView(R.layout.slot_popup);

            btCancel=findViewById(R.id.btCancel);
            btCreate= findViewById(R.id.btCreate);
            etSlot=findViewById(R.id.etSlot);

            //options for each slot
            ArrayAdapter<String> adapter=new ArrayAdapter<String>(mActivity,android.R.layout.simple_dropdown_item_1line,Utility.slotsFixed());
            etSlot.setAdapter(adapter);

            btCancel.setOnClickListener(this);
            btCreate.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btCreate:
                    //insert in DB
                    String slotSelected=etSlot.getEditableText().toString();
                    Log.e("selectedSlot",slotSelected);
                    // Text that isn't one of the fixed slot labels, compared ignoring case, makes
                    // keyMatch return "none" and is refused like the placeholder.
                    if(!slotSelected.equalsIgnoreCase("Select Slot") && !keyMatch(slotSelected).equals("none"))
                    {
                        dismiss();
                        Schedule schedule= new Schedule(slotSelected,true);
                        // mappedKey must be set before the load, because the callback reads it to
                        // find the slot.
                        mappedKey=keyMatch(schedule.getSlot());
                        // Passing false means an existing active slot is reported as a duplicate
                        // rather than changed.
                        checkIfEntryExistAlreadyInDB(dateSelected,schedule,false);
                    }else{
                        Utility.showSnackBar(binding.getRoot(),"Please choose time slot on which you wants to create class.");
                    }



                    break;
                case R.id.btCancel:
                    dismiss();
                    break;
                default:
                    break;
            }

        }
    }

    private void checkIfEntryExistAlreadyInDB(String dateSelected,Schedule schedule,boolean isActionRequiredForActiveSlot){
        // The list stays hidden behind a loading state until the new listener's first onDataChange
        // calls setAdapter or shows the empty message.
        binding.tvStates.setVisibility(View.VISIBLE);
        binding.rvSlots.setVisibility(View.GONE);
        binding.tvStates.setText("Fetching classes...");
        Utility.showProgressDialog(getActivity(),"Fetching data...");
        FirebaseDatabase db = OFMStudioApp.getFbDBInstance();
        DatabaseReference ref = db.getReference(Constants.SCHEDULE_TABLE).child(dateSelected);
        // only the latest request listens, so another day's changes leave the screen alone
        if(slotsRef!=null)
            slotsRef.removeEventListener(slotsListener);
        slotsRef=ref;
        // A value listener fires once with the current data and again on each change, including
        // the writes saveSlot makes, so the captured schedule and flag are evaluated on every
        // call.
        slotsListener=ref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                Utility.dismissProgressDialog();
                if(snapshot!=null){
                    if(snapshot.getValue()!=null){
                        HashedModel hashMapFromDb=snapshot.getValue(HashedModel.class);
                        setAdapter(hashMapFromDb.getHashMap());
                        // A plain load stops after showing the list; the branches below run only
                        // for an add or a delete.
                        if(schedule==null)
                            return;
                        // If the stored map lacks the key, no write happens.
                        if(hashMapFromDb.getHashMap().containsKey(mappedKey))
                        {
                            boolean isSlotActive= hashMapFromDb.getHashMap().get(mappedKey).isActive();
                            if(isSlotActive){
                                // Delete path: the slot is marked inactive and saved with
                                // isForceSetActive true, so saveSlot leaves it inactive; its entry
                                // stays in the map.
                                if(isActionRequiredForActiveSlot){
                                    hashMapFromDb.getHashMap().get(mappedKey).setActive(false);
                                    saveSlot(dateSelected,schedule,hashMapFromDb,true);
                                }else{
                                    Utility.showSnackBar(binding.getRoot(),"Slot already exists");
                                }
                            }else{
                                // An existing but inactive slot is switched on by saveSlot.
                                saveSlot(dateSelected,schedule,hashMapFromDb,false);
                            }
                        }

                    }else{
                        //no entry exist
                        Log.e("noDataInDb","true1");
                        binding.rvSlots.setVisibility(View.GONE);
                        binding.tvStates.setVisibility(View.VISIBLE);
                        binding.tvStates.setText("No Classes Found.");
                        if(schedule==null)
                            return;
                        // For the first slot on this day, the full fixed slot map is stored with
                        // only the chosen slot made active.
                        HashedModel hashedModel= new HashedModel(Utility.slotsFixedM());
                        saveSlot(dateSelected,schedule,hashedModel,false);
                    }
                }else{
                    Log.e("noDataInDb","true2");
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Utility.dismissProgressDialog();
                binding.tvStates.setText(error.getMessage());

            }
        });
    }

    private boolean isEligibleDate(int dayOfWeek){

        // Date.getDay counts from Sunday as 0, so excluding 5 and 6 rules out Friday and Saturday.
        return dayOfWeek!=5 && dayOfWeek!=6;


    }


    private void setAdapter(HashMap<String,Schedule> slots){
        binding.rvSlots.setVisibility(View.VISIBLE);
        binding.tvStates.setVisibility(View.GONE);
        // A new layout manager and adapter are built on every data change and replace the previous
        // ones.
        binding.rvSlots.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        List<Schedule> scheduleList= convertToList(slots);
        Log.e("listData",""+scheduleList.size());
        MyRecyclerViewAdapter myRecyclerViewAdapter= new MyRecyclerViewAdapter(this,getActivity(),scheduleList);
        binding.rvSlots.setAdapter(myRecyclerViewAdapter);
    }

    /**
     * Keeps only active slots, in HashMap iteration order, which HashMap does not define, so the
     * displayed order isn't tied to slot times.
     */
    private List<Schedule> convertToList(HashMap<String,Schedule> slots){
        List<Schedule> scheduleList= new ArrayList<>();
        for (Map.Entry<String, Schedule> set : slots.entrySet()) {
            if(set.getValue().isActive()){
                scheduleList.add( set.getValue());
            }
        }

        return scheduleList;
    }

    private void saveSlot(String dateSelected,Schedule schedule,HashedModel hashedModel,boolean isForceSetActive){
        mappedKey=keyMatch(schedule.getSlot());
        // On add, the chosen slot is switched on here; on delete, the caller has already cleared
        // it and this step is skipped.
        if(!isForceSetActive){
        hashedModel.getHashMap().get(mappedKey).setActive(true);}
        // Resets to the no-match value before the write, so when the listener fires again with the
        // saved data it looks up "none" instead of the slot just saved.
        mappedKey="none";
        Utility.showProgressDialog(getActivity(),"DB operation in progress...");
        FirebaseDatabase db= OFMStudioApp.getFbDBInstance();
        // setValue replaces the day's whole node with this map, so every other slot takes the
        // state this copy holds.
        db.getReference(Constants.SCHEDULE_TABLE).child(dateSelected).setValue(hashedModel)
                .addOnSuccessListener(aVoid -> Log.e("successCreateSlot","true"))
                .addOnFailureListener(e -> Log.e("errorCreateSlot",e.getMessage()))
                .addOnCompleteListener(task -> {
                    Utility.dismissProgressDialog();
                    Log.e("taskCompletedSlot",task.toString());
                });
    }

    private String keyMatch(String slot){

        // Returns the first key whose fixed slot label equals the text, ignoring case, or "none"
        // when nothing matches.
        for (Map.Entry<String, Schedule> set : Utility.slotsFixedM().entrySet()) {
            if(set.getValue().getSlot().equalsIgnoreCase(slot)){
                Log.e("keySlot",set.getKey());
                return set.getKey();}

        }

        return "none";
    }

    private void showDeleteSlotPopUp(Schedule schedule){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Are you sure you want to delete this time slot?")
                .setCancelable(false)
                .setPositiveButton("Yes", (dialog, id) -> {

                    dialog.dismiss();
                    mappedKey=keyMatch(schedule.getSlot());
                    // Uses dsForRef, the day currently shown, as the node to update, and passes
                    // true so an active slot is turned off.
                    checkIfEntryExistAlreadyInDB(dsForRef,schedule,true);


                })
                .setNegativeButton("No", (dialog, id) -> dialog.dismiss());
        AlertDialog alert = builder.create();
        alert.show();
    }
}
