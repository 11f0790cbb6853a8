/*
 * Stand-in for the Getui push SDK's command result (com.igexin.sdk.message.GTCmdMessage); the app
 * only names the type.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
