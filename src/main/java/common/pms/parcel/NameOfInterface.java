/*
 * Callback contract that receives a request's response text as a string.
 */
package common.pms.parcel;

public interface NameOfInterface
{
    public void nameOfMehodCallback(String output); 
}
