/*
 * Receives a location fix from the location SDK. It stops further updates, saves the latitude and
 * longitude as strings in the app preferences, and asks the activity to send the fix's province
 * and city to the server. Before that, it builds a text report of the fix: time, type code,
 * coordinates and radius, fields that depend on the type code, the location description and any
 * points of interest.
 */
package cn.valdetix.liaoning;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;

import java.util.List;

public class LocationReceiveListener
  implements BDLocationListener
{
  /**
   * The activity provides the locationClient to stop and the sendRequest method that starts the
   * location_set call.
   */
  final SelectProvinceActivity activity;

  public LocationReceiveListener(SelectProvinceActivity paramSelectProvinceActivity)
  {
    this.activity = paramSelectProvinceActivity;
  }

  @Override
  public void onReceiveLocation(BDLocation paramBDLocation)
  {
    // Describes the location result; the text is built but not used further
    StringBuffer localStringBuffer = new StringBuffer(256);
    localStringBuffer.append("time : ");
    localStringBuffer.append(paramBDLocation.getTime());
    localStringBuffer.append("\nerror code : ");
    localStringBuffer.append(paramBDLocation.getLocType());
    localStringBuffer.append("\nlatitude : ");
    localStringBuffer.append(paramBDLocation.getLatitude());
    localStringBuffer.append("\nlontitude : ");
    localStringBuffer.append(paramBDLocation.getLongitude());
    localStringBuffer.append("\nradius : ");
    localStringBuffer.append(paramBDLocation.getRadius());
    // Only type code 61 adds speed, satellite count, altitude, direction and address. Code 161
    // adds address and operators, the other listed codes add a fixed description, and unlisted
    // codes add nothing in this chain.
    if (paramBDLocation.getLocType() == 61)
    {
      localStringBuffer.append("\nspeed : ");
      localStringBuffer.append(paramBDLocation.getSpeed());
      localStringBuffer.append("\nsatellite : ");
      localStringBuffer.append(paramBDLocation.getSatelliteNumber());
      localStringBuffer.append("\nheight : ");
      localStringBuffer.append(paramBDLocation.getAltitude());
      localStringBuffer.append("\ndirection : ");
      localStringBuffer.append(paramBDLocation.getDirection());
      localStringBuffer.append("\naddr : ");
      localStringBuffer.append(paramBDLocation.getAddrStr());
      localStringBuffer.append("\ndescribe : ");
      localStringBuffer.append("gps定位成功");
    }
    else if (paramBDLocation.getLocType() == 161)
    {
      localStringBuffer.append("\naddr : ");
      localStringBuffer.append(paramBDLocation.getAddrStr());
      localStringBuffer.append("\noperationers : ");
      localStringBuffer.append(paramBDLocation.getOperators());
      localStringBuffer.append("\ndescribe : ");
      localStringBuffer.append("网络定位成功");
    }
    else if (paramBDLocation.getLocType() == 66)
    {
      localStringBuffer.append("\ndescribe : ");
      localStringBuffer.append("离线定位成功，离线定位结果也是有效的");
    }
    else if (paramBDLocation.getLocType() == 167)
    {
      localStringBuffer.append("\ndescribe : ");
      localStringBuffer.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
    }
    else if (paramBDLocation.getLocType() == 63)
    {
      localStringBuffer.append("\ndescribe : ");
      localStringBuffer.append("网络不同导致定位失败，请检查网络是否通畅");
    }
    else if (paramBDLocation.getLocType() == 62)
    {
      localStringBuffer.append("\ndescribe : ");
      localStringBuffer.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
    }
    localStringBuffer.append("\nlocationdescribe : ");
    localStringBuffer.append(paramBDLocation.getLocationDescribe());
    List<Poi> localList = paramBDLocation.getPoiList();
    // getPoiList may return null, so the count and entries are appended only when a list exists.
    if (localList != null)
    {
      localStringBuffer.append("\npoilist size = : ");
      localStringBuffer.append(localList.size());
      for (Poi localPoi : localList)
      {
        localStringBuffer.append("\npoi= : ");
        localStringBuffer.append(localPoi.getId() + " " + localPoi.getName() + " " + localPoi.getRank());
      }
    }
    // The client is stopped before the request is sent, so it delivers no further fixes; the
    // reload listeners start it again.
    this.activity.locationClient.stop();
    // Concatenation turns each double into its decimal text; for example, 41.8 is stored as
    // "41.8".
    NWApplication.getInstance().getPrefs().setLatitude(paramBDLocation.getLatitude() + "");
    NWApplication.getInstance().getPrefs().setLontitude(paramBDLocation.getLongitude() + "");
    // Province and city are taken from the fix and passed on unchanged.
    this.activity.sendRequest(paramBDLocation.getProvince(), paramBDLocation.getCity());
  }
}
