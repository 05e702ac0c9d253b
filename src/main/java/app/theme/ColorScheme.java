/*
 * Holds one StateColor per UI state (normal, pressed, disabled, checked, focused and so on)
 * together with the palette it belongs to. Subclasses supply every value through the single
 * constructor, and nothing here is derived or computed.
 */
package app.theme;

import style.Palette;
import style.StateColor;

public abstract class ColorScheme {
   /**
    * The palette that owns this scheme; kept exactly as passed in.
    */
   public final Palette owner;
   public final StateColor stateNormal;
   public final StateColor statePressed;
   public final StateColor stateDisabled;
   public final StateColor stateChecked;
   public final StateColor stateFocused;
   public final StateColor stateHovered;
   public final StateColor stateActivated;
   public final StateColor stateDragged;
   public final StateColor stateEdited;
   public final StateColor stateLoading;
   public final StateColor stateError;

   /**
    * Each argument is stored in the field of the same name with no null check, so a null argument
    * stays null and all references are fixed after construction.
    */
   public ColorScheme(final Palette owner, final StateColor stateNormal, final StateColor statePressed, final StateColor stateDisabled, final StateColor stateChecked, final StateColor stateFocused, final StateColor stateHovered, final StateColor stateActivated, final StateColor stateDragged, final StateColor stateEdited, final StateColor stateLoading, final StateColor stateError) {
      this.owner = owner;
      this.stateNormal = stateNormal;
      this.statePressed = statePressed;
      this.stateDisabled = stateDisabled;
      this.stateChecked = stateChecked;
      this.stateFocused = stateFocused;
      this.stateHovered = stateHovered;
      this.stateActivated = stateActivated;
      this.stateDragged = stateDragged;
      this.stateEdited = stateEdited;
      this.stateLoading = stateLoading;
      this.stateError = stateError;
   }
}
