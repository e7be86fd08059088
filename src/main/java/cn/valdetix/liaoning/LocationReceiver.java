/*
 * Receives a Baidu location fix for SelectProvinceActivity2. It stops the location client, saves
 * latitude and longitude as strings in the app preferences, and calls the activity's sendRequest
 * with the fix's province and city. A text report of the fix is built along the way.
 */
package cn.valdetix.liaoning;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.Poi;

import java.util.List;

public class LocationReceiver implements BDLocationListener {
  final SelectProvinceActivity2 activity;

  public LocationReceiver(SelectProvinceActivity2 selectProvinceActivity2) {
    this.activity = selectProvinceActivity2;
  }

  @Override
  public void onReceiveLocation(BDLocation location) {
    // The report's lines depend on getLocType. For example, a GPS fix adds speed, satellite count,
    // altitude, direction and address after the common time, type, coordinates and radius.
    StringBuffer sb = new StringBuffer(256);
    sb.append("time : ");
    sb.append(location.getTime());
    sb.append("\nerror code : ");
    sb.append(location.getLocType());
    sb.append("\nlatitude : ");
    sb.append(location.getLatitude());
    sb.append("\nlontitude : ");
    sb.append(location.getLongitude());
    sb.append("\nradius : ");
    sb.append(location.getRadius());
    if (location.getLocType() == BDLocation.TypeGpsLocation) {
      sb.append("\nspeed : ");
      sb.append(location.getSpeed());
      sb.append("\nsatellite : ");
      sb.append(location.getSatelliteNumber());
      sb.append("\nheight : ");
      sb.append(location.getAltitude());
      sb.append("\ndirection : ");
      sb.append(location.getDirection());
      sb.append("\naddr : ");
      sb.append(location.getAddrStr());
      sb.append("\ndescribe : ");
      sb.append("gps定位成功");

    } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
      sb.append("\naddr : ");
      sb.append(location.getAddrStr());
      // 运营商信息
      sb.append("\noperationers : ");
      sb.append(location.getOperators());
      sb.append("\ndescribe : ");
      sb.append("网络定位成功");
    } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
      sb.append("\ndescribe : ");
      sb.append("离线定位成功，离线定位结果也是有效的");
    } else if (location.getLocType() == BDLocation.TypeServerError) {
      sb.append("\ndescribe : ");
      sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
    } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
      sb.append("\ndescribe : ");
      sb.append("网络不同导致定位失败，请检查网络是否通畅");
    } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
      sb.append("\ndescribe : ");
      sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
    }
    sb.append("\nlocationdescribe : ");
    sb.append(location.getLocationDescribe());  //位置语义化信息
    // getPoiList may return null, which skips the POI section; otherwise the list size and each
    // POI's id, name and rank are appended.
    List<Poi> list = location.getPoiList();  // POI数据
    if (list != null) {
      sb.append("\npoilist size = : ");
      sb.append(list.size());
      for (Poi p : list) {
        sb.append("\npoi= : ");
        sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
      }
    }
    // Nothing returns early above, so this runs for every location type, failure types included.
    // Even a failed fix stops the client, stores its coordinates and triggers sendRequest.
    activity.locationClient.stop();
    // Coordinates are stored as decimal strings by concatenating with "", so 41.8 becomes "41.8".
    NWApplication.getInstance().getPrefs().setLatitude(location.getLatitude()+"");
    NWApplication.getInstance().getPrefs().setLontitude(location.getLongitude()+"");
    activity.sendRequest(location.getProvince(),location.getCity());
  }

}
