/*
 * Turns a list of dated agendas into rows for a sectioned list. Each agenda becomes a section
 * titled by its date, and each of its locations becomes a Composer row. getAllData keeps the
 * sections, getFlattenedData concatenates their rows, and getRows pages through that flat list.
 * Every call rebuilds the sections from the wrapped agenda list, so changes to that list show on
 * the next call.
 */
package com.lt.appnmedia.amazinglist;

import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.lt.appmedia.models.Agenda;
import com.lt.appmedia.models.Agendalocation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Data {
    public static final String TAG = Data.class.getSimpleName();
    private List<Agenda> objects;

    public Data(List<Agenda> objects) {
        this.objects = objects;

    }


    /**
     * Calls getOneSection once per agenda, and each call rebuilds every section, so the work grows
     * with the square of the agenda count.
     */
    public List<Pair<String, List<Composer>>> getAllData() {
        List<Pair<String, List<Composer>>> res = new ArrayList<>();

        for (int i = 0; i < objects.size(); i++) {
            res.add(getOneSection(i));
        }
        return res;
    }

    public List<Composer> getFlattenedData() {
        List<Composer> res = new ArrayList<>();

        for (int i = 0; i < objects.size(); i++) {
            Pair<String, List<Composer>> section = getOneSection(i);
           res.addAll(section.second);
        }

        return res;
    }

    // Pages of five rows; pages after the first are delayed to simulate loading.
    public Pair<Boolean, List<Composer>> getRows(int page) {
        // With 12 rows, page 1 returns rows 0-4 with hasMore true because 12 > 5. Page 3 returns
        // rows 10-11 with hasMore false because 15 >= 12. Page 4 or page 0 makes subList throw. An
        // empty list on page 1 yields no rows and hasMore false.
        List<Composer> flattenedData = getFlattenedData();

        if (page == 1) {
            return new Pair<>(flattenedData.size() > 5, flattenedData.subList(0, Math.min(5, flattenedData.size())));
        } else {
            // Blocks the calling thread for two seconds.
            SystemClock.sleep(2000);

            boolean hasMore = true;
            if ((page * 5) >= flattenedData.size()) {
                hasMore = false;
            }

            return new Pair<>(hasMore, flattenedData.subList((page - 1) * 5, Math.min((page * 5), flattenedData.size())));
        }
    }


    public Pair<String, List<Composer>> getOneSection(int index) {
        String[] titles = new String[objects.size()];
        ArrayList<ArrayList<Composer>> sectionLists = new ArrayList<>();


        for(int i=0; i < objects.size();i++) {
            Log.i("inside Data "+objects.get(i).getDate(),""+objects.get(i).getAgendalocations().size());
             titles[i] = objects.get(i).getDate();
             ArrayList<Composer> inlist = new ArrayList<>();
            for (int j = 0; j < objects.get(i).getAgendalocations().size(); j++) {
                Log.i("inside Data Second Loop ",""+objects.get(i).getAgendalocations().get(j).getAddress());
                inlist.add(new Composer("" + objects.get(i).getDate(), "" + objects.get(i).getAgendalocations().get(j).getAddress(), objects.get(i).getAgendalocations().get(j).getAgendaitems()));

            }

            sectionLists.add(inlist);
        }
        // An index outside the agenda range throws from the array access.
        return new Pair<>(titles[index],sectionLists.get(index));
    }


}
