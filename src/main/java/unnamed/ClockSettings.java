/*
 * Message in the protocol-buffer-lite style. It holds an int index, two LiveWallpaperConfig values
 * and an enabled flag, and presenceBits records which fields were set. The Builder edits its
 * instance through the static apply methods. After a build, it first runs copyOnWrite before
 * changing anything. dynamicMethod answers runtime requests by code with a new message, a builder,
 * message info, the default instance, a lazily created parser or a fixed byte. The static block
 * creates and registers the default instance when the class loads.
 */
package unnamed;

public final class ClockSettings extends ProtoMessage<ClockSettings, ClockSettings.Builder> implements ProtoMessageOrBuilder {
   public static final ClockSettings DEFAULT_INSTANCE;
   public static volatile ProtoParser<ClockSettings> parser;
   public int index_;
   public LiveWallpaperConfig primary_;
   public LiveWallpaperConfig secondary_;
   public boolean enabled_;
   /**
    * Bit 1 marks index, 2 primary, 4 secondary and 8 enabled; for example, setting index and
    * enabled gives 9.
    */
   public int presenceBits;

   public static final class Builder extends ProtoMessage.MessageBuilder<ClockSettings, ClockSettings.Builder> implements ProtoMessageOrBuilder {
      public Builder() {
         super(ClockSettings.getDefaultInstance());
      }

      public Builder(ProtoMethodMap marker) {
         this();
      }

      public final Builder setIndex(int index) {
         // copyOnWrite runs only on the first change after a build, and isBuilt is cleared so
         // later setters skip it until the next build.
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         ClockSettings.applyIndex(this.instance, index);
         return this;
      }

      public final Builder setPrimary(LiveWallpaperConfig.Builder builder) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         // Calls build() on the given builder and stores the resulting message as primary.
         ClockSettings.applyPrimary(this.instance, builder.build());
         return this;
      }

      public final Builder setSecondary(LiveWallpaperConfig value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         ClockSettings.applySecondary(this.instance, value);
         return this;
      }

      public final Builder setEnabled(boolean value) {
         if (this.isBuilt) {
            this.copyOnWrite();
            this.isBuilt = false;
         }

         ClockSettings.applyEnabled(this.instance, value);
         return this;
      }
   }

   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
   }

   public static ClockSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final boolean hasIndex() {
      return (this.presenceBits & 1) != 0;
   }

   public final void setIndex(int index) {
      this.presenceBits |= 1;
      this.index_ = index;
   }

   public final int getIndex() {
      return this.index_;
   }

   public final LiveWallpaperConfig getPrimary() {
      // Never returns null: an unset primary falls back to the default LiveWallpaperConfig
      // instance.
      return this.primary_ == null ? LiveWallpaperConfig.getDefaultInstance() : this.primary_;
   }

   public final boolean hasSecondary() {
      return (this.presenceBits & 4) != 0;
   }

   public final LiveWallpaperConfig getSecondary() {
      return this.secondary_ == null ? LiveWallpaperConfig.getDefaultInstance() : this.secondary_;
   }

   public final boolean hasEnabled() {
      return (this.presenceBits & 8) != 0;
   }

   public final boolean getEnabled() {
      return this.enabled_;
   }

   public final void setPrimary(LiveWallpaperConfig value) {
      // getClass() throws NullPointerException for null before any field or presence bit changes.
      value.getClass();
      this.primary_ = value;
      this.presenceBits |= 2;
   }

   public final void setSecondary(LiveWallpaperConfig value) {
      value.getClass();
      this.secondary_ = value;
      this.presenceBits |= 4;
   }

   public final void setEnabled(boolean value) {
      this.presenceBits |= 8;
      this.enabled_ = value;
   }

   public static void applySecondary(ClockSettings message, LiveWallpaperConfig value) {
      message.setSecondary(value);
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      // The incoming code is one-based and is translated through ProtoMethodMap.methodCodes; any
      // mapped value outside 1 to 7 throws UnsupportedOperationException.
      switch(ProtoMethodMap.methodCodes[method - 1]) {
      case 1:
         return new ClockSettings();
      case 2:
         return new Builder((ProtoMethodMap)null);
      case 3:
         return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
      case 4:
         return DEFAULT_INSTANCE;
      case 5:
         // Double-checked lazy creation: the volatile field plus the class lock ensures only one
         // parser is stored even when threads race.
         ProtoParser currentParser = parser;
         if (currentParser == null) {
            synchronized(ClockSettings.class) {
               currentParser = parser;
               if (currentParser == null) {
                  currentParser = new ProtoMessage.DefaultParser<>(DEFAULT_INSTANCE);
                  parser = currentParser;
               }
            }
         }

         return currentParser;
      case 6:
         return (byte)1;
      case 7:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public static void applyIndex(ClockSettings message, int index) {
      message.setIndex(index);
   }

   public static void applyPrimary(ClockSettings message, LiveWallpaperConfig value) {
      message.setPrimary(value);
   }

   public static void applyEnabled(ClockSettings message, boolean value) {
      message.setEnabled(value);
   }

   static {
      // Runs at class load, so DEFAULT_INSTANCE exists before getDefaultInstance, newBuilder or
      // the Builder constructor can use it.
      ClockSettings instance = new ClockSettings();
      DEFAULT_INSTANCE = instance;
      ProtoMessage.registerDefaultInstance(ClockSettings.class, instance);
   }
}
