/*
 * One labelled group of sent questionnaire records: a label, a timestamp, and a record list that
 * starts empty rather than null.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;

import java.util.ArrayList;
import java.util.List;

class SendRecordGroup
{
  public String date;
  public long time;
  public List<Api_TIMELINE_QuestionnaireDeliveredEntity> records;	

  public SendRecordGroup(String aDate, long aTime)
  {
    this.date = aDate;
    this.time = aTime;
    this.records = new ArrayList<>();
  }
  
}
