package com.nornevex.base.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is fixed, so adding, removing or retyping fields changes the default
 * serialized form.
 */
public class BaseVideoInfo implements Serializable {

    public int mid;      // 短剧Id

    public int id;      //短剧Id

    public String dqname;  //短剧名称

    public String status;


    public String img; // 短剧图

    public String name; //短剧名称

    public String text; //短剧简介

    public String sum; //集数

    public int vid;//当前集数id

    public String vname; //当前集数名称

    public int viewsmid; //播放器id

    public String updateTime; //修改时间


    public String mname;
}
