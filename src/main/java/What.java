/**
 * Prints one fixed, multi-line identification string to standard output and ignores any
 * command-line arguments.
 */
public class What {

  public static void main(String args[]) {
    System.out.println("@(#)/repo/cpp.sub.3/control/int_tran_dm/extethswitch_ma_if extethswitch_ma_if jvm\n@(#)CXA1103747 R108AX1 2022-04-21 14:22:19 CEST 0a78c577-c792effe-4c7a\n@(#)git-rev:04da59200b07adca09587353ebcf1dff391828ca"); 
  }

}
