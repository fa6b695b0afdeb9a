/*
 * Callback that takes a response string; its handler may throw any Exception.
 */
package common.pms.parcel;

public interface NameOfInterfaceFreight
{
    public void nameOfMehodCallback(String output) throws Exception; 
}
