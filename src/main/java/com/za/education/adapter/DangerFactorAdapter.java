/*
 * Binds each DangerList to a numbered hazard row. It shows title and key-location texts with fixed
 * prefixes, the check date as yyyy-MM-dd, a two-digit sequence number and a source label chosen by
 * check type. The divider is hidden on the last row.
 */
package com.za.education.adapter;

import android.content.Context;
import android.view.View;

import com.za.education.R;
import com.za.education.base.BaseRecyclerAdapter;
import com.za.education.bean.DangerList;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DangerFactorAdapter extends BaseRecyclerAdapter<DangerList> {
    public DangerFactorAdapter(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
    }

    @Override
    public void bindItem(BaseViewHolder holder, int i, DangerList dangerList) {
        holder.setText(R.id.tv_title,"危险有害因素："+dangerList.getRiskFactor());
        holder.setText(R.id.tv_point,"重点部位："+dangerList.getRiskPoint());
        // Same pattern in and out, so only the date part survives. On a parse failure the view
        // is cleared.
        try{
            SimpleDateFormat sdf_out = new SimpleDateFormat("yyyy-MM-dd");

            SimpleDateFormat sdf_in = new SimpleDateFormat("yyyy-MM-dd");
            // A null or unparseable check date throws here and falls into the catch.
            Date d_out = sdf_in.parse(dangerList.getCheckDate());
            holder.setText(R.id.tv_time, sdf_out.format(d_out));
        } catch (Exception e) {
            e.printStackTrace();
            holder.setText(R.id.tv_time, "");
        }

        // Pattern "00" pads to at least two digits: position 0 shows 01, position 11 shows 12,
        // position 99 shows 100.
        DecimalFormat df=new DecimalFormat("00");
        holder.setText(R.id.tv_num,df.format(i+1));
        // Types outside 1 to 4 clear tv_company.
        if(dangerList.getCheckType()==1){
            holder.setText(R.id.tv_company,"隐患来源：属地监查");
        }else if(dangerList.getCheckType()==2){
            holder.setText(R.id.tv_company,"隐患来源：行业监管");
        }else if(dangerList.getCheckType()==3){
            holder.setText(R.id.tv_company,"隐患来源：综合巡查");
        }else if(dangerList.getCheckType()==4){
            holder.setText(R.id.tv_company,"隐患来源：企业自查");
        }else{
            holder.setText(R.id.tv_company,"");
        }
        // The last row has no divider, so the list ends without a trailing line.
        holder.setVisibility(R.id.view_line, i == dataList.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
