package markers.tagging.api.core;

/**标记接口
 */
public interface Tagged {

}
