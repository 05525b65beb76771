/*
 * Draws a driving route from an AMap DrivePath onto a map and keeps handles to what it adds so
 * clear can remove them. drawRoute is the entry point: it flattens every step's polyline into
 * routePoints and each step's traffic records into tmcs. It then either draws one plain polyline
 * bracketed by the start and end points, or, when trafficEnabled is set and traffic data exists,
 * cuts the route into colored pieces sized by each TMC's distance. Every polyline passes through
 * drawPolyline, which records it in polylines for clear.
 */
package com.ellaria.gechuan.passenger.util;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.TMC;
import com.ellaria.gechuan.passenger.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于在线路规划中绘制路线
 */
public class RouteDrawer {
    
    /**
     * 路线数据
     */
    private DrivePath drivePath;
    
    /**
     * 地图
     */
    private AMap map;
    
    /**
     * 路线上的交通状况
     */
    private List<TMC> tmcs;
    
    /**
     * 设置模板类中的起点
     */
    protected LatLng startPoint;
    
    /**
     * 设置模板类中的终点
     */
    protected LatLng endPoint;
    
    /**
     * 设置模板类中经过的所有路径点
     */
    private List<LatLng> routePoints;
    
    /**
     * 途经点
     */
    private List<LatLonPoint> viaPoints;
    
    /**
     * 用于显示所有的marker
     */
    private List<Marker> routeMarkers = new ArrayList<Marker>();
    
    /**
     * 是否用分段颜色来绘制
     */
    private boolean trafficEnabled = false;
    
    /**
     * 路线宽度，0代表不绘制路线
     */
    private float lineWidth = 17;
    
    /**
     * 存放所有的marker
     */
    protected List<Marker> markers = new ArrayList<Marker>();
    
    /**
     * 存放所有的线路
     */
    protected List<Polyline> polylines = new ArrayList<Polyline>();
    
    /**
     * 设置模板类中行车路线
     */
    private PolylineOptions routeOptions;
    
    /**
     * 构造函数
     * 
     * @param amap      地图引用
     * @param path      路线数据
     * @param start     驾车路线起点坐标
     * @param end       驾车路线终点坐标
     * @param viaPoints 途经点
     */
    public RouteDrawer(AMap amap, DrivePath path, LatLng start, LatLng end,
            List<LatLonPoint> viaPoints) {
        this.map = amap;
        this.drivePath = path;
        this.startPoint = start;
        this.endPoint = end;
        this.viaPoints = viaPoints;
    }
    
    /**
     * 绘制Polyline，并保存绘制成功的线路
     */
    private void drawPolyline(PolylineOptions options) {
        if (options == null) {
            return;
        }
        // Only polylines the map actually returns are tracked, so clear removes exactly what was
        // drawn.
        Polyline polyline = map.addPolyline(options);
        if (polyline != null) {
            polylines.add(polyline);
        }
    }
    
    /**
     * 用不同颜色显示交通拥堵状况
     * 
     * @param tmcs 交通状况数据
     */
    private void drawTrafficRoute(List<TMC> tmcs) {
        if (map == null) {
            return;
        }
        // Needs at least one route point and one traffic record; otherwise nothing is drawn, not
        // even the dotted connectors.
        if (routePoints != null && routePoints.size() > 0 && tmcs != null && tmcs.size() > 0) {
            // This local startPoint shadows the field: it is the moving cursor where the current
            // piece begins, while this.startPoint is the requested origin.
            LatLng startPoint = routePoints.get(0);
            // 为折线段绑定的路径点
            List<LatLng> piecePoints = new ArrayList<LatLng>();
            // 给路段绑定交通状况数据后的里程累加值
            double distance = 0.0;
            // 路段绑定的交通数据计数器
            int tmcIndex = 0;
            // 起点到路线首点、路线末点到终点用虚线连接
            PolylineOptions plo1 = new PolylineOptions();
            plo1.add(this.startPoint, startPoint).setDottedLine(true);
            drawPolyline(plo1);

            PolylineOptions plo = new PolylineOptions();
            plo.add(routePoints.get(routePoints.size() - 1), this.endPoint).setDottedLine(true);
            drawPolyline(plo);

            // 遍历所有的路线点，找到路段节点
            for (int i = 0; i < routePoints.size() && tmcIndex < tmcs.size(); i++) {
                TMC tmc = tmcs.get(tmcIndex);
                LatLng point = routePoints.get(i);
                // 累加线段长度
                double segDistance = AMapUtils.calculateLineDistance(startPoint, point);
                distance += segDistance;
                // Overshooting by more than 1 m means the piece boundary lies inside this segment.
                // Example: TMC distance 100, 80 m already accumulated, next segment 50 m gives
                // 130; the cut falls 50 - (130 - 100) = 20 m past the cursor and becomes the new
                // cursor, and i-- revisits the same point so its remaining 30 m counts toward the
                // next TMC.
                if (distance > (tmc.getDistance() + 1)) {
                    LatLng midPoint = interpolate(startPoint, point, segDistance - (distance - tmc.getDistance()));
                    piecePoints.add(midPoint);
                    startPoint = midPoint;
                    i--;
                } else {
                    piecePoints.add(point);
                    startPoint = point;
                }
                // 保存，或渲染已绑定了交通状况的路段
                if (distance >= tmc.getDistance() || i == routePoints.size() - 1) {
                    // 最后一段路况，把剩余的路线点补充到绑定点中
                    if (tmcIndex == tmcs.size() - 1 && i < routePoints.size() - 1) {
                        // The last TMC absorbs every remaining route point, so route geometry
                        // beyond the traffic data still gets drawn in that TMC's color.
                        for (int j = i + 1; j < routePoints.size(); j++) {
                            piecePoints.add(routePoints.get(j));
                        }
                    }
                    // Advancing here means the next iteration measures against the following TMC.
                    tmcIndex++;
                    PolylineOptions plo2;
                    int color;
                    // The status string picks the color; any status other than the four matched
                    // ones falls back to the last color.
                    if (tmc.getStatus().equals("畅通")) {
                        plo2 = new PolylineOptions().addAll(piecePoints)
                                .width(lineWidth);
                        color = Color.GREEN;
                    } else if (tmc.getStatus().equals("缓行")) {
                        plo2 = new PolylineOptions().addAll(piecePoints)
                                .width(lineWidth);
                        color = Color.YELLOW;
                    } else if (tmc.getStatus().equals("拥堵")) {
                        plo2 = new PolylineOptions().addAll(piecePoints)
                                .width(lineWidth);
                        color = Color.RED;
                    } else if (tmc.getStatus().equals("严重拥堵")) {
                        plo2 = new PolylineOptions().addAll(piecePoints)
                                .width(lineWidth);
                        color = Color.parseColor("#990033");
                    } else {
                        plo2 = new PolylineOptions().addAll(piecePoints)
                                .width(lineWidth);
                        color = Color.parseColor("#537edc");
                    }
                    drawPolyline(plo2.color(color));
                    // The new piece starts at the cursor, so consecutive pieces share an endpoint
                    // and leave no gap; distance restarts from zero for the next TMC.
                    piecePoints.clear();
                    piecePoints.add(startPoint);
                    distance = 0;
                }
                // Reaching the last route point also draws the dotted link from it to the
                // requested end point.
                if (i == routePoints.size() - 1) {
                    PolylineOptions plo3 = new PolylineOptions();
                    plo3.add(point, this.endPoint).setDottedLine(true);
                    drawPolyline(plo3);
                }
            }
        }
    }
    
    private LatLng toLatLng(LatLonPoint lp2d) {
        return new LatLng(lp2d.getLatitude(), lp2d.getLongitude());
    }
    
    /**
     * 在a到b的线段上取距离a为l的点
     */
    private LatLng interpolate(LatLng a, LatLng b, double l) {
        // Linear interpolation in latitude and longitude by the fraction l over the segment's
        // length in metres; for example l = 20 on a 50 m segment gives f = 0.4, 40% of the way
        // from a to b.
        double f = l / AMapUtils.calculateLineDistance(a, b);
        LatLng halfCut = new LatLng(f * (b.latitude - a.latitude) + a.latitude,
                f * (b.longitude - a.longitude) + a.longitude);
        return halfCut;
    }
    
    /**
     * 创建行车路线图层
     */
    private void createRouteOptions(Context context) {
        routeOptions = null;
        // A fresh options object on each call keeps a repeated drawRoute from appending onto the
        // previous route's points.
        routeOptions = new PolylineOptions();
        routeOptions.color(context.getResources().getColor(R.color.map_route)).width(lineWidth);
    }
    
    /**
     * 绘制无拥堵路线
     */
    private void drawPlainRoute() {
        drawPolyline(routeOptions);
    }
    
    /**
     * 绘制路线
     */
    public void drawRoute(Context context) {
        createRouteOptions(context);
        try {
            if (map == null) {
                return;
            }
            if (lineWidth == 0) {
                return;
            }
            if (drivePath == null) {
                return;
            }
            
            // Both lists are rebuilt on each call; routePoints holds only the step geometry, while
            // routeOptions also gets startPoint first and endPoint last.
            routePoints = new ArrayList<LatLng>();
            tmcs = new ArrayList<TMC>();
            List<DriveStep> drivePaths = drivePath.getSteps();
            routeOptions.add(startPoint);
            for (DriveStep driveStep : drivePaths) {
                List<LatLonPoint> driveStepPoints = driveStep.getPolyline();
                List<TMC> tmcList = driveStep.getTMCs();
                // Traffic records from all steps are concatenated in step order, matching the
                // order of the flattened points.
                tmcs.addAll(tmcList);
                for (LatLonPoint latLonPoint : driveStepPoints) {
                    routeOptions.add(toLatLng(latLonPoint));
                    routePoints.add(toLatLng(latLonPoint));
                }
            }
            routeOptions.add(endPoint);
            // Plain drawing is used whenever traffic coloring is off or no step carried traffic
            // records.
            if (trafficEnabled && tmcs.size() > 0) {
                drawTrafficRoute(tmcs);
            } else {
                drawPlainRoute();
            }
        } catch (Throwable e) {
            // Any exception, including one from the map SDK, is printed and swallowed, so a
            // failure can leave a partly drawn route.
            e.printStackTrace();
        }
    }
    
    /**
     * 清理地图上的线路
     */
    public void clear() {
        // Removes tracked markers, polylines and route markers from the map; a failure midway is
        // printed and swallowed.
        try {
            for (Marker marker : markers) {
                marker.remove();
            }
            for (Polyline line : polylines) {
                line.remove();
            }
            if (routeMarkers != null && routeMarkers.size() > 0) {
                for (int i = 0; i < routeMarkers.size(); i++) {
                    routeMarkers.get(i).remove();
                }
                routeMarkers.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
